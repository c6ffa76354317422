package s7;

import android.os.RemoteException;

/** Stand-in for the Google Cast framework's session manager service interface (s7.y_2). */
public interface y_2 {
    /** getCastState() */
    int a() throws RemoteException;

    /** addCastStateListener() */
    void P0(m0_2 listener) throws RemoteException;
}
