/*
 * Describes the "Topics" screen: it holds a selected section name, and each createFragment call
 * builds a new NotesFragment. The no-argument constructor delegates to the mask constructor, which
 * supplies "Section". Only the section is parceled: writeToParcel writes it, and
 * TopicsScreenCreator reads it back in that order into the one-argument constructor. It alone
 * governs equals, hashCode and toString.
 */
package app.screen;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.ui.NotesFragment;

import app.util.Checks;

public final class TopicsScreen extends Screen {
	
	public final String selectedSection;
	
	public static final Parcelable.Creator<TopicsScreen> CREATOR = new TopicsScreenCreator();
	
	
	// constructor
	
	// Default-argument constructor: bit 0 of mask selects the default value.
  public TopicsScreen(String selectedSection, int mask) {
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

	public TopicsScreen() {
    // Mask 1 sets bit 0, so the delegated constructor stores "Section"; the first argument is not
    // read.
    this(null, 1);
	}
	
	public TopicsScreen(String selectedSection) {
		super();
		Checks.checkParameterNotNull(selectedSection, "selectedSection");
		this.selectedSection = selectedSection;
	}
	
	@Override
	public String getTitle() {
		return "Topics";
	}
	
	@Override
	public Fragment createFragment() {
		return new NotesFragment();
	}
	
	public int describeContents() {
		return 0;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof TopicsScreen)) {
			return false;
		}
		TopicsScreen topicsScreen = (TopicsScreen)other;
		
		if (!Checks.areEqual(this.selectedSection, topicsScreen.selectedSection)) {
			return false;
		}
		return true;
	}
	
	public int hashCode() {
		return this.selectedSection.hashCode();
	}
	
	public String toString() {
		return "TopicsScreen(selectedSection=" + this.selectedSection + ')';
	}
	
	public void writeToParcel(Parcel out, int flags) {
		Checks.checkParameterNotNull(out, "out");
		out.writeString(this.selectedSection);
	}
	
	public static final class TopicsScreenCreator implements Parcelable.Creator<TopicsScreen> {
		
		public TopicsScreen createFromParcel(Parcel in) {
			Checks.checkParameterNotNull(in, "parcel");
			// Round trip: a screen with section "Verbs" is written as that string and rebuilt
			// equal to the original.
			return new TopicsScreen(in.readString());
		}
		
		public TopicsScreen[] newArray(int size) {
			return new TopicsScreen[size];
		}
	}
}
