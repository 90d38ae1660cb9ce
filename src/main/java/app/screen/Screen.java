package app.screen;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * Each screen supplies its own fragment and title and must be parcelable so it can travel in a
 * Bundle.
 */
public abstract class Screen implements Parcelable {
	public abstract Fragment createFragment();

	public abstract String getTitle();
}
