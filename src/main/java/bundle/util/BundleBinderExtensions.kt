package bundle.util

import android.os.Bundle
import android.os.IBinder

/**
 * @param [bundle] is the [android.os.Bundle] to write to.
 * @param [key] is the name under which the value is stored in [bundle].
 * @param [binder] is an [android.os.IBinder] that could be `null`.
 *
 * This allows for easily putting [android.os.IBinder] to the [android.os.Bundle].
 */
fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
    // A null binder is still stored under the key, replacing any earlier value.
    bundle.putBinder(key, binder)
}
