/*
 * Moves a property name between processes as a Parcelable: writeToParcel writes one string and
 * CREATOR reads that same string back.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user property the measurement service sets once its condition is met, by name.
 */
public final class ConditionalUserProperty implements Parcelable {
    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel in) {
            // Must read exactly what writeToParcel wrote; adding a field means changing both in
            // the same order.
            return new ConditionalUserProperty(in.readString());
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    public final String name;

    public ConditionalUserProperty(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
