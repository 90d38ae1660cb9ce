/*
 * Describes the screen titled "About us": it holds one string, builds a fresh AboutFragment on
 * each createFragment call, and can be parceled. writeToParcel stores the string and CREATOR's
 * createFromParcel reads it back into the one-argument constructor, so both sides must keep the
 * same fields in the same order. Equality, hashing and toString all use only that string.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.AboutFragment;

import app.util.Checks;

public final class AboutScreen extends Screen {
	
	public final String placeholder;
	
	/**
	 * Android finds this static field by name when unparceling, so it must stay public, static and
	 * named CREATOR.
	 */
	public static final Parcelable.Creator<AboutScreen> CREATOR = new AboutScreenCreator();
	
	
	// constructor
	
	public AboutScreen(String placeholder) {
		super();
		Checks.checkParameterNotNull(placeholder, "placeholder");
		this.placeholder = placeholder;
	}
	
	public AboutScreen() {
		super();
		this.placeholder = "";
	}
	
	// Default-argument constructor: bit 0 of mask selects the default value.
	public AboutScreen(String placeholder, int mask) {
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
		return "About us";
	}
	
	@Override
	public Fragment createFragment() {
		return new AboutFragment();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AboutScreen)) {
			return false;
		}
		AboutScreen aboutScreen = (AboutScreen)other;
		
		if (!Checks.areEqual(this.placeholder, aboutScreen.placeholder)) {
			return false;
		}
		return true;
	}
	
	/**
	 * The hash comes from the same single field that equals compares, so equal screens hash alike.
	 */
	public int hashCode() {
		return this.placeholder.hashCode();
	}
	
	public String toString() {
		return "AboutScreen(placeholder=" + this.placeholder + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		out.writeString(this.placeholder);
	}
	
	public static final class AboutScreenCreator implements Parcelable.Creator<AboutScreen> {
		
		public AboutScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			return new AboutScreen(in.readString());
		}
		
		public AboutScreen[] newArray(int size) {
			return new AboutScreen[size];
		}
	}
}
