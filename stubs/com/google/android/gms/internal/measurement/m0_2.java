package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the measurement library's internal parcel helper (no public API). */
public final class m0_2 {
    /** The class loader the measurement parcelables are read with. */
    public static final ClassLoader a = m0_2.class.getClassLoader();

    private m0_2() {
    }

    /** Writes a presence flag, then the value when there is one. */
    public static void c(Parcel parcel, Parcelable value) {
        parcel.writeTypedObject(value, 0);
    }
}
