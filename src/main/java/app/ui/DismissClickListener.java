package app.ui;

import android.content.DialogInterface;

/**
 * Shared stateless button handler, so one instance serves every dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    // Nothing to do; the dialog closes on its own.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
