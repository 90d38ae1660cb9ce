/*
 * Opens the essays screen when its button is clicked, going through the Navigator of the
 * MainFragment it was built with.
 */
package app.ui;

import android.view.View;

import app.screen.EssaysScreen;
import app.screen.Navigator;

public final class FlashCardsButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        Navigator.of(this.fragment).goTo(new EssaysScreen(null, 1));
    }

    public FlashCardsButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
