/*
 * Resets the QuestionsFragment to its first question whichever dialog button triggers it: it sets
 * currentIndex to 0 and then shows question 0.
 */
package app.ui;

import android.content.DialogInterface;

public final class RestartTipsDialogListener implements DialogInterface.OnClickListener {

    public final QuestionsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.currentIndex = 0;
        this.fragment.showQuestion(0);
    }

    public RestartTipsDialogListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

}
