/*
 * Describes the "Comprehension" screen, which holds a selected section name and builds a new
 * ComprehensionFragment on each createFragment call. The no-argument constructor defaults the
 * section to "Section". Parceling writes just the section string, and ComprehensionScreenCreator
 * reads it back in the same order through the one-argument constructor, so the two must change
 * together. Equality and hashing compare only the section.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.ComprehensionFragment;

import app.util.Checks;

public final class ComprehensionScreen extends Screen {
	
	public final String selectedSection;
	
	public static final Parcelable.Creator<ComprehensionScreen> CREATOR = new ComprehensionScreenCreator();
	
	
	// constructor
	
	public ComprehensionScreen(String selectedSection) {
		super();
		Checks.checkParameterNotNull(selectedSection, "selectedSection");
		this.selectedSection = selectedSection;
	}
	
	public ComprehensionScreen() {
		super();
		this.selectedSection = "Section";
	}
	
	// Default-argument constructor: bit 0 of mask selects the default value.
	public ComprehensionScreen(String selectedSection, int mask) {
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
		return "Comprehension";
	}
	
	@Override
	public Fragment createFragment() {
		return new ComprehensionFragment();
	}
	
	/**
	 * Zero means the parcel holds no special objects such as file descriptors, only one string.
	 */
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ComprehensionScreen)) {
			return false;
		}
		ComprehensionScreen comprehensionScreen = (ComprehensionScreen)other;
		
		if (!Checks.areEqual(this.selectedSection, comprehensionScreen.selectedSection)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		return this.selectedSection.hashCode();
	}
	
	public String toString() {
		return "ComprehensionScreen(selectedSection=" + this.selectedSection + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		out.writeString(this.selectedSection);
	}
	
	public static final class ComprehensionScreenCreator implements Parcelable.Creator<ComprehensionScreen> {
		
		public ComprehensionScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			// Rebuilds through the one-argument constructor, so the restored screen equals the one
			// written: for example, section "Grammar" round-trips to an equal ComprehensionScreen.
			return new ComprehensionScreen(in.readString());
		}
		
		public ComprehensionScreen[] newArray(int size) {
			return new ComprehensionScreen[size];
		}
	}
}
