/*
 * Picks the light or dark theme from UserPrefs, then hands every screen change to a Navigator kept
 * in a public field. A fresh start pushes the main screen, while a recreation rebuilds the saved
 * stack instead. Back pops the stack and falls through to the default handling only when one
 * screen is left. The options menu's single item pushes About.
 */
package agexdev.english.activities;

import agexdev.english.R;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.screen.AboutScreen;
import app.screen.MainScreen;
import app.screen.Navigator;
import app.settings.UserPrefs;

/**
 * Hosts the app's screens, starting with the main screen, in the stored theme.
 */
public final class MainActivity extends AppCompatActivity {
    public Navigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The About screen stores the theme and asks for a restart; it takes effect here.
        boolean dark = new UserPrefs(this).getTheme().equals(getString(R.string.theme_dark));
        // Set before super.onCreate so the theme is in place when the window and its views are
        // built.
        setTheme(dark ? R.style.AppTheme_Dark : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        navigator = new Navigator(this);
        if (savedInstanceState == null) {
            navigator.goTo(new MainScreen());
        } else {
            navigator.restore(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        navigator.save(outState);
    }

    @Override
    public void onBackPressed() {
        if (!navigator.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(new AboutScreen().getTitle());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigator.goTo(new AboutScreen());
        return true;
    }
}
