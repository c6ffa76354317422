package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the measurement library's internal proxy of the Play Store's install referrer service. */
public final class p0_2 extends k0_2 {

    public p0_2(IBinder remote) {
        super(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    /** Asks for the install referrer; the answer may be null. */
    public Bundle s0(Bundle request) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, request);
        Parcel reply = w(data, 1);
        Bundle response = reply.readTypedObject(Bundle.CREATOR);
        reply.recycle();
        return response;
    }
}
