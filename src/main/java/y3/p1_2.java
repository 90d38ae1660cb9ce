package y3;

// Holds the flag b.
public final class p1_2 {
    public static final o1_2 b = new o1_2();
}
