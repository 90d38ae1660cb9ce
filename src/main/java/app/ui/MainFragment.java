/*
 * Builds the home screen. It loads a banner ad, opens the Room database, fills a sideways list
 * with five random tips, wires the four menu buttons and the notes card to listeners that navigate
 * to other screens, and shows how many topics the user has read. The database is opened in
 * onCreateView and closed in onDestroyView, so it is usable only while the view exists.
 * onCreateView needs an attached context: the requireNonNull calls throw NullPointerException when
 * getContext() is null.
 */
package app.ui;

import agexdev.english.R;
import agexdev.english.database.ContentCache;
import agexdev.english.database.Database;
import agexdev.english.database.TipDao;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.adapter.TipsPreviewAdapter;
import app.model.Tip;
import app.settings.UserPrefs;

public final class MainFragment extends BaseFragment {

    public static final int INITIAL_INDEX = 0;

    public Database db;

    public Button btnQuiz;

    public Button btnQuestions;

    public Button btnNotes;

    public Button btnFlashCards;

    public LinearLayout notesLinLayout;

    public UserPrefs userPrefs;

    /**
     * Nothing in this class adds to this map, and it is cleared again when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,

                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // The ad request below is sent straight after this call, without waiting for the
        // completion callback.
        MobileAds.initialize(getContext(), MainEmptyCallback.INSTANCE);
        AdView adView = rootView.findViewById(R.id.adView);

        adView.loadAd(new AdRequest.Builder().build());

        this.userPrefs = Objects.requireNonNull(getContext() != null ? new UserPrefs(getContext()) : null);
        Objects.requireNonNull(getContext() != null ? new ContentCache(getContext()) : null);

        // allowMainThreadQueries lets the tip query below run synchronously on the UI thread;
        // without it Room throws when that query runs.
        this.db = Objects.requireNonNull(getContext() != null ? Room.databaseBuilder(getContext(), Database.class,

                getString(R.string.database)).allowMainThreadQueries().build() : null);

        RecyclerView cardRecycler = rootView.findViewById(R.id.recyclerview);

        TipsPreviewAdapter adapter;
        Context adapterContext = getContext();
        if (adapterContext != null) {
            // Five random tips for the preview cards
            TipDao tipDao = this.db.getTipDao();
            // Takes no bind arguments. RANDOM() reorders the rows on each call, so the preview
            // changes every time the view is created, and fewer than five rows give a shorter
            // list.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Tip ORDER BY RANDOM() LIMIT 5", 0);
            tipDao.db.assertNotSuspendingTransaction();
            // Runs after the transaction check above, with no copying of the cursor and no
            // cancellation signal.
            Cursor cursor = DBUtil.query(tipDao.db, query, false, null);
            ArrayList<Tip> tips;
            try {
                // These column lookups throw IllegalArgumentException if the result lacks an id or
                // tip column.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int tipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tip");
                tips = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Tip tip = new Tip();
                    tip.id = cursor.getInt(idIndex);
                    tip.tip = cursor.getString(tipIndex);
                    tips.add(tip);
                }
            } finally {
                cursor.close();
                query.release();
            }
            adapter = new TipsPreviewAdapter(adapterContext, tips);
        } else {
            adapter = null;
        }

        LinearLayoutManager llm = new LinearLayoutManager(getContext());

        // The preview cards scroll sideways.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        cardRecycler.setLayoutManager(llm);

        cardRecycler.setItemAnimator(new DefaultItemAnimator());
        cardRecycler.setAdapter(adapter);

        this.btnNotes = rootView.findViewById(R.id.btn_notes);
        this.btnFlashCards = rootView.findViewById(R.id.btn_cards);
        this.btnQuestions = rootView.findViewById(R.id.btn_dict);
        this.btnQuiz = rootView.findViewById(R.id.btn_quiz);
        this.notesLinLayout = rootView.findViewById(R.id.notes_card_linear_layout);

        this.btnNotes.setOnClickListener(new NotesButtonClickListener(this));

        this.btnFlashCards.setOnClickListener(new FlashCardsButtonClickListener(this));

        this.btnQuestions.setOnClickListener(new QuestionsButtonClickListener(this));

        this.btnQuiz.setOnClickListener(new QuizButtonClickListener(this));

        this.notesLinLayout.setOnClickListener(new NotesCardClickListener(this));

        // Progress is the number of entries in the stored read-topics collection.
        int complete = this.userPrefs.getReadTopics().topics.size();
        TextView progress = rootView.findViewById(R.id.pCard_detail);
        // For example, 3 read topics and a total_topics string of 40 give the text 3 out of 40
        // Topics Covered.
        progress.setText(complete + " out of " + getString(R.string.total_topics) + " Topics Covered");
        RoundCornerProgressBar progressBar = rootView.findViewById(R.id.notes_progress_bar);
        // total_topics must hold a number, or parseFloat throws NumberFormatException; the same
        // value sets the bar's maximum.
        progressBar.setMax(Float.parseFloat(getString(R.string.total_topics)));
        progressBar.setProgress((float) complete);
        Context context = getContext();
        // The int colour is boxed here so requireNonNull can reject a missing context.
        progressBar.setProgressColor(Objects.requireNonNull(context != null ? ContextCompat.getColor(context, R.color.colorAccent) : null));
        Context context1 = getContext();
        progressBar.setProgressBackgroundColor(Objects.requireNonNull(context1 != null ? ContextCompat.getColor(context1, R.color.blue_grey_50) : null));

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
        // Closing here keeps the connection from outliving the view; the next onCreateView builds
        // a new database.
        this.db.close();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
