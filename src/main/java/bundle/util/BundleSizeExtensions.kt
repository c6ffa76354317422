package bundle.util

import android.os.Bundle
import android.util.Size
import android.util.SizeF

/**
 * @param [bundle] is the [android.os.Bundle] to write to.
 * @param [key] is the KEY used to retrieve object from Bundle.
 * @param [size] is A [android.util.Size] representing the size you want to put under KEY.
 *
 * This allows for easily putting [android.util.Size] to the [android.os.Bundle].
 */
fun putSize(bundle: Bundle, key: String, size: Size?) {
    // A null size still occupies the key, replacing any earlier value with null.
    bundle.putSize(key, size)
}

/**
 * @param [bundle] is the [android.os.Bundle] to write to.
 * @param [key] is the KEY used to retrieve object from Bundle.
 * @param [sizeF] is A [android.util.SizeF] representing the floating point size you want to put under KEY.
 *
 * This allows for easily putting [android.util.SizeF] to the [android.os.Bundle].
 */
fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
    // Stored as SizeF, so reading it back needs getSizeF rather than getSize.
    bundle.putSizeF(key, sizeF)
}
