/*
 * Parcels an event by its name alone: writeToParcel writes the string and CREATOR reads it back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An event sent to the measurement service, by name.
 */
public final class EventParcel implements Parcelable {
    public static final Creator<EventParcel> CREATOR = new Creator<EventParcel>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            // Mirrors writeToParcel; any new field must be written and read in the same order.
            return new EventParcel(in.readString());
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    public final String name;

    public EventParcel(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
