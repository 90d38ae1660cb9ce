/*
 * Opens the comprehension screen when the questions button is clicked, going through the Navigator
 * of the MainFragment it was built with.
 */
package app.ui;

import android.view.View;

import app.screen.ComprehensionScreen;
import app.screen.Navigator;

public final class QuestionsButtonClickListener implements View.OnClickListener {

    public final MainFragment fragment;

    @Override
    public final void onClick(View view) {
        Navigator.of(this.fragment).goTo(new ComprehensionScreen(null, 1));
    }

    public QuestionsButtonClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

}
