/*
 * Handles the Dark button of the theme choice dialog. It writes the dark-theme string under the
 * "theme" key of the private "share_pref" preferences, closes the choice dialog, and asks the
 * fragment to show the restart prompt.
 */
package app.ui;

import agexdev.english.R;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class DarkThemeClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final Dialog dialog;

    public DarkThemeClickListener(AboutFragment fragment, Dialog dialog) {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE);
            FirebaseAnalytics.getInstance(context);
            String theme = fragment.getString(R.string.theme_dark);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("theme", theme);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }

        dialog.dismiss();
        fragment.showRestartDialog();
    }
}
