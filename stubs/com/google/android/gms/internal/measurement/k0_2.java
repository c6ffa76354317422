package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the measurement library's internal binder proxy base (no public API): it holds the
 * remote binder and its interface token and runs the transactions of a proxy over them.
 */
public class k0_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected k0_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with the interface token. */
    protected final Parcel p() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data under code and returns the reply, past the exception header the remote wrote. */
    protected final Parcel w(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends data under code for a call that returns no value. */
    protected final void z1(Parcel data, int code) throws RemoteException {
        w(data, code).recycle();
    }
}
