/*
 * Logs an error at error level, naming where it happened, the context's package name and optional
 * info.
 */
package internal;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private final Context context;
    private final String info;

    private ErrorReporter(Context context, String info) {
        this.context = context;
        this.info = info;
    }

    public static ErrorReporter forContext(Context context, String info) {
        return new ErrorReporter(context, info);
    }

    public void report(Throwable error, String place) {
        // A null context or info just drops its part: place "x", package "p" and info "i" give
        // "Error at x in p (i)".
        String source = context == null ? "" : " in " + context.getPackageName();
        String detail = info == null ? "" : " (" + info + ")";
        Log.e(TAG, "Error at " + place + source + detail, error);
    }
}
