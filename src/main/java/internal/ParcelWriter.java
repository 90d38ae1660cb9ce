package internal;

import android.os.Parcel;

// Writes, and reads back, an object as a header (0xFFFF0000 | id), its size, then fields headed by
// (size << 16 | id).
public final class ParcelWriter {
    // Reads one field's value; the parcel stands at the value's start.
    public interface FieldReader {
        void read(Parcel parcel, int id);
    }

    // Hands each field of the object to reader, skips what it leaves unread, and ends at the
    // object's end.
    public static void readObject(Parcel parcel, FieldReader reader) {
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = parcel.dataPosition() + (header >>> 16);
            reader.read(parcel, header & 0xFFFF);
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
    }

    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // A null value is left out unless writeNull is set.
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        parcel.writeString(value);
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        parcel.writeInt((end - start) << 16 | id);
        parcel.setDataPosition(end);
    }

    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
