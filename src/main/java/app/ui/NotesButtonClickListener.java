/*
 * Opens the topics screen when the notes button is clicked, going through the Navigator of the
 * MainFragment it was built with.
 */
package app.ui;

import android.view.View;

import app.screen.Navigator;
import app.screen.TopicsScreen;

public final class NotesButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        Navigator.of(this.fragment).goTo(new TopicsScreen(null, 1));
    }

    public NotesButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
