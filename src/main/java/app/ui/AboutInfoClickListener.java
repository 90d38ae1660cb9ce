/*
 * Shows an info dialog whose message is the about text and the licenses text with a blank line
 * between them. The stored theme picks the dialog style: only a theme equal to the light-theme
 * string gets the default style, and any other value, null included, gets DarkDialogTheme.
 */
package app.ui;

import agexdev.english.R;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class AboutInfoClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public AboutInfoClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Both strings come from resources, so the fragment must be attached when the button is
        // clicked.
        String message = fragment.getString(R.string.about_text) + "\n\n" + fragment.getString(R.string.licenses_text);
        boolean lightTheme = Objects.equals(fragment.userPrefs.getTheme(), fragment.getString(R.string.theme_light));
        Context context = fragment.getContext();
        AlertDialog.Builder builder = null;
        if (lightTheme) {
            if (context != null) {
                builder = new AlertDialog.Builder(context);
            }
        } else if (context != null) {
            builder = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
        }

        Objects.requireNonNull(builder);
        builder.setMessage(message)
                .setTitle("INFO")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(true)
                .setPositiveButton("OK, GOT IT", DismissClickListener.INSTANCE);
        builder.show();
    }
}
