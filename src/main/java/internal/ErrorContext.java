package internal;

import android.content.Context;

// Where errors are reported from: the app context and a short description of the reporter.
public class ErrorContext {
    public Context context;
    public String info;
}
