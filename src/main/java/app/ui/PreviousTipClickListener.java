/*
 * Steps back one question in the QuestionsFragment by lowering its currentIndex and showing that
 * question. At index 0 a click does nothing.
 */
package app.ui;

import android.view.View;

public final class PreviousTipClickListener implements View.OnClickListener {
    public final QuestionsFragment fragment;

    @Override
    public final void onClick(View view) {
        int currentIndex = this.fragment.currentIndex;
        if (currentIndex > 0) {
            currentIndex--;
            this.fragment.currentIndex = currentIndex;
            this.fragment.showQuestion(currentIndex);
        }
    }

    public PreviousTipClickListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

}
