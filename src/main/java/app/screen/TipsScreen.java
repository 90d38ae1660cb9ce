/*
 * Describes the "Questions" screen: it holds one string, and each createFragment call builds a new
 * QuestionsFragment. The string is its only state, so equals, hashCode and toString use it alone.
 * Parceling writes exactly that string, which TipsScreenCreator reads back through the
 * one-argument constructor.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.QuestionsFragment;

import app.util.Checks;

public final class TipsScreen extends Screen {
	
	public final String placeholder;
	
	/**
	 * Android uses this required static creator to rebuild TipsScreen objects from a Parcel.
	 */
	public static final Parcelable.Creator<TipsScreen> CREATOR = new TipsScreenCreator();
	
	
	// constructor
	
	public TipsScreen(String placeholder) {
		super();
		Checks.checkParameterNotNull(placeholder, "placeholder");
		this.placeholder = placeholder;
	}
	
	public TipsScreen() {
		super();
		this.placeholder = "";
	}
	
	// Default-argument constructor: bit 0 of mask selects the default value.
	public TipsScreen(String placeholder, int mask) {
		super();
		String value;
		if ((mask & 1) != 0) {
			value = "";
		} else {
			value = null;
		}
		Checks.checkParameterNotNull(value, "placeholder");
		this.placeholder = value;
	}
	
	@Override
	public String getTitle() {
		return "Questions";
	}
	
	@Override
	public Fragment createFragment() {
		return new QuestionsFragment();
	}
	
	/**
	 * No file descriptors are parceled, hence 0.
	 */
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test fails for other Screen types, so a TipsScreen never equals a
		// MainScreen holding the same string.
		if (!(other instanceof TipsScreen)) {
			return false;
		}
		TipsScreen tipsScreen = (TipsScreen)other;
		
		if (!Checks.areEqual(this.placeholder, tipsScreen.placeholder)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		return this.placeholder.hashCode();
	}
	
	public String toString() {
		return "TipsScreen(placeholder=" + this.placeholder + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		out.writeString(this.placeholder);
	}
	
	public static final class TipsScreenCreator implements Parcelable.Creator<TipsScreen> {
		
		public TipsScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			return new TipsScreen(in.readString());
		}
		
		public TipsScreen[] newArray(int size) {
			return new TipsScreen[size];
		}
	}
}
