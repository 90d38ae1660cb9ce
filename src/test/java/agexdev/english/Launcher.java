/*
 * Builds and resumes MainActivity and lays its content out at a fixed 1080 by 1920. It then walks
 * the view tree depth-first, printing each text after the bracketed title.
 */
package agexdev.english;

import static org.robolectric.Shadows.shadowOf;

import agexdev.english.activities.MainActivity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, and prints the action-bar title and the texts on
 * screen. Run it with: mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work, including the fragment commit, so the main screen's views
        // exist.
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);
        // RecyclerView adds its rows during layout, so this pass is what puts them in the printed
        // tree.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        System.out.println("[" + activity.getSupportActionBar().getTitle() + "]");
        print(content);
    }

    static void print(View view) {
        // TextView is tested first, so buttons and other TextView subclasses print their text;
        // views that are neither print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
