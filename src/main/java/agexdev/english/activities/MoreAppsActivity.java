package agexdev.english.activities;

import agexdev.english.R;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The page that About's More button opens; its title is the manifest's label.
 */
public final class MoreAppsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
    }
}
