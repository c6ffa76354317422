/*
 * Turns a byte count into text, stepping by 1024 per unit through bytes, K, M, G and T, with two
 * decimals for every unit above bytes.
 */
package app.listeners

import com.google.android.gms.internal.measurement.ab_2
import app.measurement.h0_2
import app.measurement.j0_2

object FileSizeFormatter : h0_2 {
    fun formatFileSize(fileSize: Long): String {
        val units = 1024.0
        var temp: Double
        var result: String
        if (fileSize > 0) {
            temp = fileSize / units
            // Example: 500 gives 500Byte. 1536 fails this test, is divided again to about 0.0015
            // and returns 1.50K.
            if (temp < 1 && temp > 0) {
                result = fileSize.toString() + "Byte"
                return result
            }
            temp /= units
            if (temp < 1) {
                result = "%.2f".format(fileSize / units) + "K"
                return result
            }
            temp /= units
            if (temp < 1) {
                result = "%.2f".format(fileSize / units / units) + "M"
                return result
            }
            temp /= units
            if (temp < 1) {
                result = "%.2f".format(fileSize / units / units / units) + "G"
                return result
            }
            // Sizes of 1024 T or more still stay in T.
            result = "%.2f".format(fileSize / units / units / units / units) + "T"
            return result
        } else {
            // Zero and negative sizes both read as 0K.
            result = "0K"
        }
        return result
    }

    override fun d(): Any? {
        val list = j0_2.a
        return ab_2.b.d().j()
    }

}
