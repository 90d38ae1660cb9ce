package app.tuples;

// Two values, a key (first) and its value (second).
public class Pair {
    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
