package i3;

import java.util.Objects;

// Null-safe equality of two array elements.
public final class l_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
