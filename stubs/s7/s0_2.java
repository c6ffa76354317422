package s7;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the Google Cast framework's cast context service interface (s7.s0_2). */
public interface s0_2 {
    /** getMergedSelectorAsBundle() */
    Bundle h() throws RemoteException;
}
