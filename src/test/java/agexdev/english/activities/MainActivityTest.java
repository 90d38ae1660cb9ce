/*
 * Robolectric tests that drive MainActivity through its screens and read the shipped tips
 * database. Each test idles the main looper before every read, then checks a screen by its
 * action-bar title and the fragment type in android.R.id.content. They cover the start screen,
 * each main button with back, the About menu item with recreation, and the shipped tip rows.
 */
package agexdev.english.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agexdev.english.R;
import agexdev.english.database.ContentCache;
import agexdev.english.database.Database;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.adapter.TipsPreviewAdapter;
import app.model.Tip;
import app.ui.AboutFragment;
import app.ui.ComprehensionFragment;
import app.ui.MainFragment;
import app.ui.NotesFragment;
import app.ui.QuestionsFragment;
import app.ui.RecyclerViewFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so each test starts from a freshly created, started and
     * resumed activity.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    MainActivity activity() {
        // Navigator uses commit(), which runs later on the main looper; without idling, the
        // previous fragment would still be found.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    Fragment shown() {
        return activity().getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    void assertScreen(String title, Class<?> fragment) {
        assertEquals(title, activity().getSupportActionBar().getTitle());
        assertTrue(fragment.isInstance(shown()));
    }

    @Test
    public void startsOnTheMainScreenWithTipsAndTheTopicCount() {
        assertScreen("English", MainFragment.class);
        View root = shown().requireView();
        assertEquals("0 out of 15 Topics Covered", ((TextView) root.findViewById(R.id.pCard_detail)).getText().toString());
        TipsPreviewAdapter cards = (TipsPreviewAdapter) ((RecyclerView) root.findViewById(R.id.recyclerview)).getAdapter();
        assertEquals(5, cards.getItemCount());
        List<Tip> shipped = shippedTips();
        for (Tip card : cards.tips) {
            // Card ids map to list positions as id - 1, since entries returns ids 1 to 14 in
            // order.
            assertEquals(shipped.get(card.id - 1).tip, card.tip);
        }
    }

    @Test
    public void entriesReturnsEveryShippedTipInOrder() {
        List<Tip> tips = shippedTips();
        assertEquals(14, tips.size());
        for (int i = 0; i < tips.size(); i++) {
            assertEquals(i + 1, tips.get(i).id);
        }
        // Index 11 holds the tip with id 12.
        assertEquals("Use 'who' for people and 'which' for things.", tips.get(11).tip);
    }

    @Test
    public void buttonsOpenTheirScreensAndBackReturns() {
        // Parallel arrays: button i should open the screen with titles[i] and fragments[i]; both
        // notes controls lead to Topics.
        int[] buttons = {R.id.btn_notes, R.id.notes_card_linear_layout, R.id.btn_cards, R.id.btn_dict, R.id.btn_quiz};
        String[] titles = {"Topics", "Topics", "Essays", "Comprehension", "Questions"};
        Class<?>[] fragments = {NotesFragment.class, NotesFragment.class, RecyclerViewFragment.class,
                ComprehensionFragment.class, QuestionsFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            MainFragment main = (MainFragment) shown();
            main.requireView().findViewById(buttons[i]).performClick();
            assertScreen(titles[i], fragments[i]);
            // Leaving the main screen is expected to have closed the main fragment's database.
            assertFalse(main.db.isOpen());
            activity().onBackPressed();
            assertScreen("English", MainFragment.class);
        }
        // Only the main screen is left, so Navigator.back returns false and the default back
        // handling finishes the activity.
        activity().onBackPressed();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void optionsMenuOpensAboutAndRecreationKeepsTheScreen() {
        shown().requireView().findViewById(R.id.btn_cards).performClick();
        // Item 0 is the only menu item, the About entry.
        assertTrue(shadowOf(activity()).clickMenuItem(0));
        assertScreen("About us", AboutFragment.class);
        // Recreation saves and restores the screen stack; back landing on Essays shows all three
        // screens survived.
        controller.recreate();
        assertScreen("About us", AboutFragment.class);
        activity().onBackPressed();
        assertScreen("Essays", RecyclerViewFragment.class);
    }

    static List<Tip> shippedTips() {
        Context context = RuntimeEnvironment.getApplication();
        // Copies the shipped database into place first if it is missing, so Room opens the shipped
        // rows.
        new ContentCache(context);
        // Main-thread queries are allowed because entries is called on the test's main thread.
        return Room.databaseBuilder(context, Database.class, context.getString(R.string.database))
                .allowMainThreadQueries().build().getTipDao().entries();
    }
}
