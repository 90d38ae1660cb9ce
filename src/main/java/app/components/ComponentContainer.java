package app.components;

import java.util.Set;

// Gives the registered components of a type.
public interface ComponentContainer {
    <T> Set<T> getAll(Class<T> type);
}
