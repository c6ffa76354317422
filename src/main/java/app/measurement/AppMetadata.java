/*
 * Carries a package name between processes as a Parcelable. writeToParcel and CREATOR move that
 * single string, so the two must read and write in the same order.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app a measurement call is about, named by its package.
 */
public final class AppMetadata implements Parcelable {
    public static final Creator<AppMetadata> CREATOR = new Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            // Reads back the one string writeToParcel wrote; a null name comes back as null.
            return new AppMetadata(in.readString());
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    public final String packageName;

    public AppMetadata(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
    }
}
