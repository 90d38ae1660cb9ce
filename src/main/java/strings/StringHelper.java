package strings;

public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(int capacity, String text, int number) {
        return new StringBuilder(capacity).append(text).append(number).toString();
    }
}
