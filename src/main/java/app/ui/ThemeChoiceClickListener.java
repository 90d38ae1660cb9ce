/*
 * Opens a small untitled dialog offering a Dark theme and a Light theme when the About screen's
 * theme button is tapped. The layout's ok and cancel buttons are relabeled Dark and Light. Each
 * gets a listener that holds both the fragment and this dialog, so the chosen listener can close
 * the dialog and go on to the restart prompt.
 */
package app.ui;

import agexdev.english.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

public final class ThemeChoiceClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public ThemeChoiceClickListener(AboutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.getContext();
        Dialog dialog = null;
        if (context != null) {
            dialog = new Dialog(context);
        }

        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        if (dialog != null) {
            dialog.setContentView(R.layout.two_button_dialog);
        }

        if (dialog != null) {
            dialog.setCancelable(true);
        }

        // With no context no dialog is created, and this throws NullPointerException.
        Objects.requireNonNull(dialog);
        TextView titleTv = dialog.findViewById(R.id.title);
        TextView infoTv = dialog.findViewById(R.id.info);
        // The dialog layout's ok and cancel buttons are reused as the Dark and Light choices.
        Button darkBtn = dialog.findViewById(R.id.btn_ok);
        Button lightBtn = dialog.findViewById(R.id.btn_cancel);
        titleTv.setText("Set theme");
        infoTv.setText("Select theme to use");
        darkBtn.setText("Dark");
        lightBtn.setText("Light");
        darkBtn.setOnClickListener(new DarkThemeClickListener(fragment, dialog));
        lightBtn.setOnClickListener(new LightThemeClickListener(fragment, dialog));
        dialog.show();
    }
}
