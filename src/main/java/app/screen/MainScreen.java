/*
 * Describes the screen titled "English", which carries one string and builds a new MainFragment
 * for each createFragment call. It is Parcelable: writeToParcel puts the single string into the
 * parcel, and MainScreenCreator reads it back, in the same order, through the one-argument
 * constructor. That string alone drives equals, hashCode and toString.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.MainFragment;

import app.util.Checks;

public final class MainScreen extends Screen {
	
	public final String placeholder;
	
	public static final Parcelable.Creator<MainScreen> CREATOR = new MainScreenCreator();
	
	
	// constructor
	
	public MainScreen(String placeholder) {
		super();
		Checks.checkParameterNotNull(placeholder, "placeholder");
		this.placeholder = placeholder;
	}
	
	public MainScreen() {
		super();
		this.placeholder = "";
	}
	
	// Default-argument constructor: bit 0 of mask selects the default value.
	public MainScreen(String placeholder, int mask) {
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
		return "English";
	}
	
	@Override
	public Fragment createFragment() {
		return new MainFragment();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof MainScreen)) {
			return false;
		}
		MainScreen mainScreen = (MainScreen)other;
		
		// The comparison goes through Checks.areEqual, and hashCode uses the same field, which
		// keeps the equals and hashCode contract.
		if (!Checks.areEqual(this.placeholder, mainScreen.placeholder)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		return this.placeholder.hashCode();
	}
	
	public String toString() {
		return "MainScreen(placeholder=" + this.placeholder + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		// Only the string is written. Any field added later must be written here and read in
		// createFromParcel in the same order.
		out.writeString(this.placeholder);
	}
	
	public static final class MainScreenCreator implements Parcelable.Creator<MainScreen> {
		
		public MainScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			return new MainScreen(in.readString());
		}
		
		public MainScreen[] newArray(int size) {
			return new MainScreen[size];
		}
	}
}
