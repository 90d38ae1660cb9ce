/*
 * Positive-button handler of the restart dialog. It starts a new MainActivity and then calls
 * finishAffinity on the hosting activity, which closes that activity and the ones beneath it in
 * the task that share its affinity.
 */
package app.ui;

import agexdev.english.activities.MainActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class RestartAppClickListener implements DialogInterface.OnClickListener {
    public final AboutFragment fragment;

    public RestartAppClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(fragment.getContext(), MainActivity.class));
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, and then only the new MainActivity is started.
        if (activity != null) {
            activity.finishAffinity();
        }
    }
}
