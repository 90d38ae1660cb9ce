/*
 * Robolectric tests that drive the main activity through its screens by clicking views and dialog
 * buttons. The helpers open, find and back all work on whichever fragment currently fills
 * android.R.id.content. Clicks are followed by idling the main looper so fragment transactions and
 * dialogs settle before anything is read. Stored state, such as read topics, flashcard position
 * and theme, is checked through UserPrefs and by reopening screens.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import agexdev.english.R;
import agexdev.english.activities.MainActivity;
import agexdev.english.activities.MoreAppsActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.settings.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * JUnit makes a new test instance per test method, so each test starts with a freshly created,
     * resumed activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Clicks the given button, or does nothing when it is 0, then idles the looper so the new
     * fragment is attached. The fragment's view is then laid out at 1080 by 1920. Without that
     * layout a RecyclerView creates no children and getChildAt returns null.
     */
    View open(int button) {
        if (button != 0) {
            find(button).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Looks the id up only inside the fragment shown now, so ids from a screen already left are
     * not found.
     */
    View find(int id) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /**
     * Re-runs open(0) so the back-stack pop is committed and the previous screen is laid out
     * again.
     */
    void back() {
        activity.onBackPressed();
        open(0);
    }

    @Test
    public void listsMarkTappedRowsReadAndTheMainCountRises() {
        int[] buttons = {R.id.btn_notes, R.id.btn_cards, R.id.btn_dict};
        int[] arrays = {R.array.notes, R.array.essays, R.array.comprehension};
        // Each list's adapter must hold exactly its string array, and row 1 must show item 1 of
        // that array.
        for (int i = 0; i < buttons.length; i++) {
            RecyclerView list = open(buttons[i]).findViewById(R.id.recyclerview);
            String[] items = activity.getResources().getStringArray(arrays[i]);
            assertEquals(items.length, list.getAdapter().getItemCount());
            assertEquals(items[1], ((TextView) list.getChildAt(1)).getText().toString());
            back();
        }
        RecyclerView essays = open(R.id.btn_cards).findViewById(R.id.recyclerview);
        assertFalse(essays.getChildAt(1).isActivated());
        // Tapping the same row twice must leave it marked read, not toggle it back off.
        essays.getChildAt(1).performClick();
        essays.getChildAt(1).performClick();
        back();
        // The main screen's count reflects one read topic after the double tap.
        assertEquals("1 out of 15 Topics Covered", text(R.id.pCard_detail));
        essays = open(R.id.btn_cards).findViewById(R.id.recyclerview);
        assertTrue(essays.getChildAt(1).isActivated());
        assertFalse(essays.getChildAt(0).isActivated());
        // Only the tapped essay is stored as read, once, despite the two taps.
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.essays)[1]),
                new UserPrefs(activity).getReadTopics().topics);
    }

    @Test
    public void readTopicsIsEmptyWithNothingStored() {
        // Robolectric clears shared preferences between tests, so nothing stored by another test
        // leaks in.
        assertTrue(new UserPrefs(activity).getReadTopics().topics.isEmpty());
    }

    @Test
    public void flashcardsStepRestartAndKeepThePosition() {
        open(R.id.btn_quiz);
        assertEquals("FlashCard 1 of 14", text(R.id.progress_text));
        // "Not know" leaves the position unchanged; only "know" advances.
        find(R.id.btn_not_know).performClick();
        assertEquals("FlashCard 1 of 14", text(R.id.progress_text));
        for (int i = 0; i < 13; i++) {
            find(R.id.btn_know).performClick();
        }
        assertEquals("FlashCard 14 of 14", text(R.id.progress_text));
        // Pressing "know" on the last card shows a dialog instead of moving on.
        find(R.id.btn_know).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have reached the last tip",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button restarts the flashcards at the first card.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FlashCard 1 of 14", text(R.id.progress_text));
        find(R.id.btn_know).performClick();
        find(R.id.btn_know).performClick();
        back();
        open(R.id.btn_quiz);
        // Two steps from card 1 end on card 3, and that position survives leaving and reopening
        // the screen.
        assertEquals("FlashCard 3 of 14", text(R.id.progress_text));
    }

    @Test
    public void aboutStoresTheThemeAndRestartsIntoIt() {
        // Menu item 0 opens the about screen; open(0) lays it out without clicking anything.
        shadowOf(activity).clickMenuItem(0);
        open(0);
        assertEquals("version 10 build 3.1.b", text(R.id.tv_app_ver));
        find(R.id.themeBtn).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Confirming the theme choice stores "dark" and then shows a separate restart dialog.
        choice.findViewById(R.id.btn_ok).performClick();
        assertEquals("dark", new UserPrefs(activity).getTheme());
        AlertDialog restart = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The restarted activity is built from the intent that was actually sent, so it reads the
        // stored theme.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TypedValue light = new TypedValue();
        restarted.getTheme().resolveAttribute(R.attr.isLightTheme, light, true);
        // A zero isLightTheme value means the dark theme is applied.
        assertEquals(0, light.data);
    }

    @Test
    public void aboutInfoShowsTheTextsAndMoreOpensMoreApps() {
        shadowOf(activity).clickMenuItem(0);
        open(0);
        find(R.id.abtBtn).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // The info dialog joins the about text and the licenses text with one blank line between
        // them.
        assertEquals(activity.getString(R.string.about_text) + "\n\n" + activity.getString(R.string.licenses_text),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        find(R.id.moreBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("More apps", Robolectric.buildActivity(MoreAppsActivity.class, intent).setup().get().getTitle());
    }
}
