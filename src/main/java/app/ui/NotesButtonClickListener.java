package app.ui;

import android.view.View;

import app.screen.TopicsScreen;
import q3.nk;

public final class NotesButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        int initialIndex = MainFragment.INITIAL_INDEX;
        // Opens the topics screen from the notes button; the same destination as the notes card.
        nk.a(this.fragment).e(new TopicsScreen(null, 1));
    }

    public NotesButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
