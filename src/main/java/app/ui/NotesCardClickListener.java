/*
 * Opens the topics screen when the notes card is clicked, the same target as the notes button, via
 * the fragment's Navigator.
 */
package app.ui;

import android.view.View;

import app.screen.Navigator;
import app.screen.TopicsScreen;

public final class NotesCardClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        Navigator.of(this.fragment).goTo(new TopicsScreen(null, 1));
    }

    public NotesCardClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
