/*
 * Client-side proxy for the measurement service: each method packs its arguments into a parcel
 * from p() and sends it with a numeric request code. Methods that return data go through w, read
 * the reply parcel with the matching CREATOR or reader, and then recycle it. Void methods go
 * through z1 and read nothing back. Complex arguments such as AppMetadata, EventParcel and Bundle
 * are written through m0_2.c. The order of writes in each method must match the order in which the
 * receiving side reads, because a parcel is read sequentially.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.m0_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceClient extends k0_2 implements MeasurementService {

    public MeasurementServiceClient(IBinder iBinder) {
        // Passes the binder and the IMeasurementService interface descriptor to k0_2.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserProperties(String first, String second, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        data.writeString(first);
        data.writeString(second);
        m0_2.c(data, appMetadata);
        // Sends code 16 after first, second and the metadata. The reply becomes a list of
        // ConditionalUserProperty, and the reply parcel is recycled only after the list has been
        // built.
        Parcel reply = w(data, 16);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override // app.measurement.MeasurementService
    public final void resetData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, appMetadata);
        // Only the metadata is sent, under code 4, and nothing is read back.
        z1(data, 4);
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, appMetadata);
        Parcel reply = w(data, 11);
        // The reply holds a single string, which is read before the parcel is recycled.
        String appInstanceId = reply.readString();
        reply.recycle();
        return appInstanceId;
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String first, String second, boolean flag, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        data.writeString(first);
        data.writeString(second);
        ClassLoader classLoader = m0_2.a;
        // The boolean goes over the wire as an int, 1 for true and 0 for false. It sits between
        // the two strings and the metadata.
        data.writeInt(flag ? 1 : 0);
        m0_2.c(data, appMetadata);
        Parcel reply = w(data, 14);
        // The reply is decoded as UserAttribute entries rather than conditional properties.
        ArrayList attributes = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return attributes;
    }

    @Override // app.measurement.MeasurementService
    public final void logWithTimestamp(long timestamp, String first, String second, String third) throws RemoteException {
        Parcel data = p();
        // The timestamp is written as a long ahead of the three strings, all under code 10.
        data.writeLong(timestamp);
        data.writeString(first);
        data.writeString(second);
        data.writeString(third);
        z1(data, 10);
    }

    @Override // app.measurement.MeasurementService
    public final void initialize(AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, appMetadata);
        z1(data, 18);
    }

    @Override // app.measurement.MeasurementService
    public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        // The bundle is written before the metadata, so the two cannot be swapped without breaking
        // code 19.
        m0_2.c(data, bundle);
        m0_2.c(data, appMetadata);
        z1(data, 19);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] computeDataForEvent(EventParcel eventParcel, String value) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, eventParcel);
        data.writeString(value);
        Parcel reply = w(data, 9);
        // The reply is returned as a raw byte array, with no further decoding here.
        byte[] eventData = reply.createByteArray();
        reply.recycle();
        return eventData;
    }

    @Override // app.measurement.MeasurementService
    public final List getUserPropertiesForApp(String first, boolean flag, String second, String third) throws RemoteException {
        Parcel data = p();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        ClassLoader classLoader = m0_2.a;
        // The flag follows the three strings, and no AppMetadata is written for this variant.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = w(data, 15);
        ArrayList attributes = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return attributes;
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, eventParcel);
        // The event is written first and the metadata second, then sent under code 1.
        m0_2.c(data, appMetadata);
        z1(data, 1);
    }

    @Override // app.measurement.MeasurementService
    public final void endSession(AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, appMetadata);
        z1(data, 20);
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalUserPropertiesForApp(String first, String second, String third) throws RemoteException {
        Parcel data = p();
        data.writeString(null);
        data.writeString(second);
        data.writeString(third);
        // The request carries only strings, under code 17. The reply is decoded the same way as in
        // getConditionalUserProperties.
        Parcel reply = w(data, 17);
        ArrayList properties = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return properties;
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, conditionalUserProperty);
        m0_2.c(data, appMetadata);
        // The property is written before the metadata, then sent under code 12.
        z1(data, 12);
    }

    @Override // app.measurement.MeasurementService
    public final void clearAppData(AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, appMetadata);
        z1(data, 6);
    }

    @Override // app.measurement.MeasurementService
    public final void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException {
        Parcel data = p();
        m0_2.c(data, userAttribute);
        m0_2.c(data, appMetadata);
        // The attribute is written before the metadata, then sent under code 2.
        z1(data, 2);
    }
}
