/*
 * Counterpart of the Dark handler for the Light button. It saves the light-theme string under
 * "theme" in "share_pref", dismisses the choice dialog, then calls showRestartDialog.
 */
package app.ui;

import agexdev.english.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LightThemeClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final Dialog dialog;

    public LightThemeClickListener(AboutFragment fragment, Dialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        // With no context nothing is saved, but the dialog is still dismissed and
        // showRestartDialog is still called.
        if (context != null) {
            // Private mode, so only this app can read the file.
            SharedPreferences sharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
            FirebaseAnalytics.getInstance(context);
            String theme = fragment.getString(R.string.theme_light);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("theme", theme);
            editor.apply();
        }

        dialog.dismiss();
        fragment.showRestartDialog();
    }
}
