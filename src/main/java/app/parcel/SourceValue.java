package app.parcel;

// The value a ValueSource delivers.
public class SourceValue {
}
