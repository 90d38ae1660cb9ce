package app.ui;

import android.view.View;

import app.screen.TipsScreen;
import q3.nk;

public final class QuizButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        int initialIndex = MainFragment.INITIAL_INDEX;
        // Opens the tips screen, even though this listener is attached to the quiz button.
        nk.a(this.fragment).e(new TipsScreen(null, 1));
    }

    public QuizButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
