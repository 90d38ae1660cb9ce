package app.ui;

import android.view.View;

import app.screen.ComprehensionScreen;
import q3.nk;

public final class QuestionsButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        int initialIndex = MainFragment.INITIAL_INDEX;
        // Opens the comprehension screen from the questions button, whose view id is btn_dict.
        nk.a(this.fragment).e(new ComprehensionScreen(null, 1));
    }

    public QuestionsButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
