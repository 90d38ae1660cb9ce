/*
 * Builds the About screen: a version label and three buttons that pick a theme, show app info and
 * open a list of more apps. onCreateView stores a UserPrefs in userPrefs, and the click listeners
 * read it later through their reference to this fragment, so it must run before any button is
 * tapped. The theme dialog's buttons save the choice and then call showRestartDialog, whose
 * Restart button relaunches the app through RestartAppClickListener.
 */
package app.ui;

import agexdev.english.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.UserPrefs;

import java.util.Objects;

public final class AboutFragment extends BaseFragment {
    public UserPrefs userPrefs;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        super.clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);
        Context context = this.getContext();
        UserPrefs prefs;
        if (context != null) {
            prefs = new UserPrefs(context);
        } else {
            prefs = null;
        }

        // Throws NullPointerException when the fragment has no context, so userPrefs is never null
        // once this method returns.
        this.userPrefs = Objects.requireNonNull(prefs);
        TextView versionTv = rootView.findViewById(R.id.tv_app_ver);

        Button themeBtn = rootView.findViewById(R.id.themeBtn);

        Button aboutBtn = rootView.findViewById(R.id.abtBtn);

        Button moreBtn = rootView.findViewById(R.id.moreBtn);

        versionTv.setText("version 10 build 3.1.b");
        // Each listener keeps this fragment so it can reach its context and userPrefs when
        // clicked.
        themeBtn.setOnClickListener(new ThemeChoiceClickListener(this));
        aboutBtn.setOnClickListener(new AboutInfoClickListener(this));
        moreBtn.setOnClickListener(new MoreAppsClickListener(this));
        return rootView;
    }

    /**
     * Reads userPrefs, so onCreateView must already have run; Cancel uses the shared no-op
     * DismissClickListener, and the dialog closes on its own after either button.
     */
    public final void showRestartDialog() {
        AlertDialog.Builder builder = null;
        // Plain dialog when the dark theme is stored, dark dialog otherwise.
        if (Objects.equals(userPrefs.getTheme(), this.getString(R.string.theme_dark))) {
            Context context = this.getContext();
            if (context != null) {
                builder = new AlertDialog.Builder(context);
            }
        } else {
            Context context = this.getContext();
            if (context != null) {
                builder = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
            }
        }

        Objects.requireNonNull(builder);
        builder.setMessage("You need to close and re-open the app to apply the selected theme.")
                .setTitle("Restart to Apply Theme")
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(true)
                .setPositiveButton("Restart", new RestartAppClickListener(this))
                .setNegativeButton("Cancel", DismissClickListener.INSTANCE);
        builder.show();
    }
}
