/*
 * Presents flashcard tips from the Room database one at a time, with a progress bar and a
 * "FlashCard N of M" label. onCreateView restores the last position from the "curr_exam_q"
 * preference, loads every Tip through the DAO, sets up the bar and text views, and calls
 * showQuestion. The two buttons get NextTipClickListener and PreviousTipClickListener, which hold
 * this fragment. showQuestion saves the index it is given, so the position is kept after leaving
 * the screen.
 */
package app.ui;

import agexdev.english.R;
import agexdev.english.database.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.model.Tip;
import app.settings.UserPrefs;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class QuestionsFragment extends BaseFragment {
    public List<Tip> tips;
    public int currentIndex;
    public int questionCount;
    public UserPrefs userPrefs;
    public Button btnPrev;
    public Button btnNext;
    public Tip currentTip;
    public RoundCornerProgressBar progressBar;
    public TextView questionTv;
    public TextView progressTv;

    /**
     * Starts with an empty list so tips is not null before onCreateView loads the real entries.
     */
    public QuestionsFragment() {
        tips = Collections.emptyList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_questions, container, false);
        MobileAds.initialize(this.getContext(), TipsEmptyCallback.INSTANCE);
        AdView adView = rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        Context context = this.getContext();
        UserPrefs prefs;
        if (context != null) {
            prefs = new UserPrefs(context);
        } else {
            prefs = null;
        }

        this.userPrefs = Objects.requireNonNull(prefs);
        // Defaults to 0 on first run; this value is passed to showQuestion below.
        this.currentIndex = userPrefs.prefs.getInt("curr_exam_q", 0);
        if (!Objects.equals(userPrefs.prefs.getString("paid", "no"), "yes")) {
            // The intro flag is read here, but the result is not used.
            Objects.equals(userPrefs.prefs.getString("intro_shown", "no"), "yes");
        }

        RoomDatabase.Builder<Database> databaseBuilder = Room.databaseBuilder(this.requireContext(), Database.class, this.getString(R.string.database));
        // Lets the DAO query run on the calling main thread, since Room otherwise rejects
        // main-thread queries with an exception.
        databaseBuilder.allowMainThreadQueries();
        Database database = databaseBuilder.build();
        List<Tip> entries = database.getTipDao().entries();
        // The returned list is kept after close, so the database is open only for this one read.
        database.close();
        this.tips = entries;
        this.questionCount = entries.size();
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        // The bar's maximum is the tip count; for example, 50 tips give a range that ends at 50.
        progressBar.setMax(this.questionCount);

        Context accentContext = this.getContext();
        Integer accentColor;
        if (accentContext != null) {
            accentColor = ContextCompat.getColor(accentContext, R.color.colorAccent);
        } else {
            accentColor = null;
        }
        // Throws NullPointerException if the fragment has lost its context.
        progressBar.setProgressColor(Objects.requireNonNull(accentColor));

        Context backgroundContext = this.getContext();
        Integer backgroundColor;
        if (backgroundContext != null) {
            backgroundColor = ContextCompat.getColor(backgroundContext, R.color.blue_grey_50);
        } else {
            backgroundColor = null;
        }
        progressBar.setProgressBackgroundColor(Objects.requireNonNull(backgroundColor));

        this.questionTv = rootView.findViewById(R.id.tip);
        this.progressTv = rootView.findViewById(R.id.progress_text);
        this.btnNext = rootView.findViewById(R.id.btn_know);
        this.btnPrev = rootView.findViewById(R.id.btn_not_know);
        // Must come after the views are looked up, because showQuestion writes into questionTv,
        // progressBar and progressTv.
        this.showQuestion(this.currentIndex);
        btnNext.setOnClickListener(new NextTipClickListener(this));
        btnPrev.setOnClickListener(new PreviousTipClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        super.clearViewCache();
    }

    /**
     * Saves index under "curr_exam_q" before the lookup and then shows that tip. tips.get throws
     * IndexOutOfBoundsException if index is negative or not below the number of tips, which
     * includes every index on an empty list.
     */
    public final void showQuestion(int index) {
        SharedPreferences.Editor editor = userPrefs.prefs.edit();
        editor.putInt("curr_exam_q", index);
        editor.apply();
        currentTip = tips.get(index);
        questionTv.setText(currentTip.tip);
        // Progress is the currentIndex field plus one, so a currentIndex of 4 fills the bar to 5.
        progressBar.setProgress(currentIndex + 1);
        // The label shows the tip's own id rather than its list position; a tip with id 7 among 50
        // tips reads "FlashCard 7 of 50".
        progressTv.setText("FlashCard " + currentTip.id + " of " + questionCount);
    }
}
