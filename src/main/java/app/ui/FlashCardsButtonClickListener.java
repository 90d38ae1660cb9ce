package app.ui;

import android.view.View;

import app.screen.EssaysScreen;
import q3.nk;

public final class FlashCardsButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        int initialIndex = MainFragment.INITIAL_INDEX;
        // Opens the essays screen, even though this listener is attached to the flash cards
        // button.
        nk.a(this.fragment).e(new EssaysScreen(null, 1));
    }

    public FlashCardsButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
