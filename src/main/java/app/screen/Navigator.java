package app.screen;

import agexdev.english.activities.MainActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * The screen navigator of MainActivity: a stack of Screens, the top one shown with its title.
 */
public final class Navigator {
    public final MainActivity activity;
    public final ArrayList<Screen> screens = new ArrayList<>();

    public Navigator(MainActivity activity) {
        this.activity = activity;
    }

    public static Navigator of(Fragment fragment) {
        return ((MainActivity) fragment.requireActivity()).navigator;
    }

    // Goes to the screen, on top of the stack.
    public void goTo(Screen screen) {
        screens.add(screen);
        show(screen);
    }

    // Returns to the previous screen; false when there is none.
    public boolean back() {
        if (screens.size() < 2) {
            return false;
        }
        screens.remove(screens.size() - 1);
        show(screens.get(screens.size() - 1));
        return true;
    }

    public void save(Bundle state) {
        state.putParcelableArrayList("screens", screens);
    }

    // The fragment manager brings back the top screen's fragment; the stack and the title come from here.
    public void restore(Bundle state) {
        screens.addAll(state.<Screen>getParcelableArrayList("screens"));
        activity.setTitle(screens.get(screens.size() - 1).getTitle());
    }

    private void show(Screen screen) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, screen.createFragment())
                .commit();
        activity.setTitle(screen.getTitle());
    }
}
