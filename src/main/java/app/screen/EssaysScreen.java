/*
 * Describes the "Essays" screen: it holds a selected section name, which the no-argument
 * constructor sets to "Section", and each createFragment call returns a new RecyclerViewFragment.
 * The section is the only state. It alone decides equals, hashCode and toString, and it is the
 * single string that writeToParcel and EssaysScreenCreator write to and read from a Parcel, in
 * matching order.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.RecyclerViewFragment;

import app.util.Checks;

public final class EssaysScreen extends Screen {
	
	public final String selectedSection;
	
	public static final Parcelable.Creator<EssaysScreen> CREATOR = new EssaysScreenCreator();
	
	
	// constructor
	
	public EssaysScreen(String selectedSection) {
		super();
		Checks.checkParameterNotNull(selectedSection, "selectedSection");
		this.selectedSection = selectedSection;
	}
	
	public EssaysScreen() {
		super();
		this.selectedSection = "Section";
	}
	
	// Default-argument constructor: bit 0 of mask selects the default value.
	public EssaysScreen(String selectedSection, int mask) {
		super();
		String value;
		if ((mask & 1) != 0) {
			value = "Section";
		} else {
			value = null;
		}
		Checks.checkParameterNotNull(value, "selectedSection");
		this.selectedSection = value;
	}
	
	@Override
	public String getTitle() {
		return "Essays";
	}
	
	@Override
	public Fragment createFragment() {
		return new RecyclerViewFragment();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The type check rejects other Screen subclasses, so an EssaysScreen never equals a
		// TopicsScreen with the same section.
		if (!(other instanceof EssaysScreen)) {
			return false;
		}
		EssaysScreen essaysScreen = (EssaysScreen)other;
		
		if (!Checks.areEqual(this.selectedSection, essaysScreen.selectedSection)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		return this.selectedSection.hashCode();
	}
	
	public String toString() {
		return "EssaysScreen(selectedSection=" + this.selectedSection + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		out.writeString(this.selectedSection);
	}
	
	public static final class EssaysScreenCreator implements Parcelable.Creator<EssaysScreen> {
		
		public EssaysScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			return new EssaysScreen(in.readString());
		}
		
		/**
		 * Parcel uses this to build typed arrays, and the slots stay null until filled.
		 */
		public EssaysScreen[] newArray(int size) {
			return new EssaysScreen[size];
		}
	}
}
