package rb;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-messaging's package-private WithinAppServiceConnection (rb.t0_2):
 * its bind request ({@code a_2}) is finished by completing its task source {@code b}.
 */
public final class t0_2 {
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
    }
}
