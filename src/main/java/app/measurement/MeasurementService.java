/*
 * Lists the measurement operations as Java methods, each throwing RemoteException because the call
 * crosses into another process. Most take an AppMetadata naming the app a call is for;
 * logWithTimestamp and the ForApp queries take plain strings instead. Events, user properties and
 * conditional properties travel as this package's Parcelable classes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

/**
 * The calls the app makes on the remote measurement service; MeasurementServiceClient sends them
 * over a binder.
 */
public interface MeasurementService {
    /**
     * Lists come back untyped, so callers cast their elements.
     */
    List getConditionalUserProperties(String first, String second, AppMetadata appMetadata) throws RemoteException;

    void resetData(AppMetadata appMetadata) throws RemoteException;

    String getAppInstanceId(AppMetadata appMetadata) throws RemoteException;

    List getUserProperties(String first, String second, boolean flag, AppMetadata appMetadata) throws RemoteException;

    void logWithTimestamp(long timestamp, String first, String second, String third) throws RemoteException;

    void initialize(AppMetadata appMetadata) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata) throws RemoteException;

    /**
     * The only call returning bytes: raw data for the event and string passed in.
     */
    byte[] computeDataForEvent(EventParcel eventParcel, String value) throws RemoteException;

    List getUserPropertiesForApp(String first, boolean flag, String second, String third) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppMetadata appMetadata) throws RemoteException;

    void endSession(AppMetadata appMetadata) throws RemoteException;

    List getConditionalUserPropertiesForApp(String first, String second, String third) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppMetadata appMetadata) throws RemoteException;

    void clearAppData(AppMetadata appMetadata) throws RemoteException;

    void setUserProperty(UserAttribute userAttribute, AppMetadata appMetadata) throws RemoteException;
}
