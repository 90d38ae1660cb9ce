/*
 * Rejects a null or empty string by throwing IllegalArgumentException with the caller's message.
 */
package app.text;

// String argument checks.
public final class Strings {
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
