/*
 * Opens the tips screen when the quiz button is clicked, going through the Navigator of the
 * MainFragment it was built with.
 */
package app.ui;

import android.view.View;

import app.screen.Navigator;
import app.screen.TipsScreen;

public final class QuizButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        Navigator.of(this.fragment).goTo(new TipsScreen(null, 1));
    }

    public QuizButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
