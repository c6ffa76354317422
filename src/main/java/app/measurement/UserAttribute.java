/*
 * Carries a user property's name across Android IPC: writeToParcel writes just the name string and
 * CREATOR reads that one string back, so the two must change together.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user property held by the measurement service, by name.
 */
public final class UserAttribute implements Parcelable {
    public static final Creator<UserAttribute> CREATOR = new Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel in) {
            return new UserAttribute(in.readString());
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    public final String name;

    public UserAttribute(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
