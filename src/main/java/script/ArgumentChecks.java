/*
 * Static bounds checks on a call's argument count that throw IllegalArgumentException naming the
 * function.
 */
package script;

import java.util.List;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireAtLeast(String name, int count, List<?> args) {
        // Both bounds are inclusive: requireAtLeast("f", 2, [x]) throws "f expects at least 2
        // arguments, got 1", while two arguments pass.
        if (args.size() < count) {
            throw new IllegalArgumentException(name + " expects at least " + count + " arguments, got " + args.size());
        }
    }

    public static void requireAtMost(String name, int count, List<?> args) {
        if (args.size() > count) {
            throw new IllegalArgumentException(name + " expects at most " + count + " arguments, got " + args.size());
        }
    }
}
