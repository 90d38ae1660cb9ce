package app.model;

import java.util.ArrayList;

/**
 * The titles of the items already read, stored as JSON under "read_topics".
 */
public final class ReadTopics {
    public ArrayList<String> topics = new ArrayList<>();
}
