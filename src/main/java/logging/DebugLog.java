/*
 * Static, non-instantiable helper that logs a message at debug level under the DebugLog tag.
 */
package logging;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
