/*
 * Steps forward through the QuestionsFragment's questions by reading and writing its currentIndex.
 * Below the last index it advances and shows the next question. On the last one it shows a
 * non-cancelable dialog, styled to the current theme, that either dismisses or restarts from the
 * first question.
 */
package app.ui;

import agexdev.english.R;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

public final class NextTipClickListener implements View.OnClickListener {
    public final QuestionsFragment fragment;

    @Override
    public final void onClick(View view) {
        int currentIndex = this.fragment.currentIndex;
        // With questionCount 10, index 8 moves to 9 and index 9 opens the dialog; a questionCount
        // of 0 always opens the dialog.
        if (currentIndex < this.fragment.questionCount - 1) {
            currentIndex++;
            this.fragment.currentIndex = currentIndex;
            this.fragment.showQuestion(currentIndex);
        } else {
            // Last tip reached: offer to start over
            AlertDialog.Builder builder = null;
            // The light theme uses the default dialog style, and any other theme value uses
            // DarkDialogTheme.
            if (Objects.equals(this.fragment.userPrefs.getTheme(), this.fragment.getString(R.string.theme_light))) {
                Context context = this.fragment.getContext();
                if (context != null) {
                    builder = new AlertDialog.Builder(context);
                }
            } else {
                Context context = this.fragment.getContext();
                if (context != null) {
                    builder = new AlertDialog.Builder(context, R.style.DarkDialogTheme);
                }
            }
            // The builder stays null when the fragment has no context, and this throws
            // NullPointerException in that case.
            Objects.requireNonNull(builder);
            builder.setMessage("You have reached the last tip");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setTitle(this.fragment.getResources().getString(R.string.app_name));
            builder.setCancelable(false);
            builder.setPositiveButton("OK, GOT IT", NoOpDialogListener.INSTANCE);
            builder.setNegativeButton("RESTART", new RestartTipsDialogListener(this.fragment));
            builder.show();
        }
    }

    public NextTipClickListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

}
