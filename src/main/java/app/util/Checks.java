/*
 * Static checks that throw NullPointerException with a message naming the parameter or expression,
 * plus a null-safe equality test.
 */
package app.util;

// Null and equality checks used by the screens and collection helpers.
public final class Checks {
    public static void checkParameterNotNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkValueNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal; otherwise first.equals(second) decides, so second may be null.
        return first == null ? second == null : first.equals(second);
    }
}
