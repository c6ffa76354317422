/*
 * Checks the formatted text for each unit and the value returned by d().
 */
package app.listeners

import com.google.android.gms.internal.measurement.ab_2
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class FileSizeFormatterTest {
    @Test
    fun formatsEachUnitWithTwoDecimals() {
        val default = Locale.getDefault()
        // The US locale fixes the decimal point, and the finally block restores the default even
        // if an assertion fails.
        Locale.setDefault(Locale.US)
        try {
            // 1536 / 1024 gives 1.50K, and 5 shl 38 is 1.25 × 2^40, giving 1.25T. Zero and
            // negative sizes both print 0K.
            assertEquals(listOf("0K", "0K", "500Byte", "1.50K", "3.00M", "2.00G", "1.25T"),
                listOf(0L, -5L, 500L, 1536L, 3L shl 20, 2L shl 30, 5L shl 38).map(FileSizeFormatter::formatFileSize))
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun supplierReturnsTheHeldFlag() {
        ab_2.b.a = ab_2.Flags(true)
        assertEquals(true, FileSizeFormatter.d())
        ab_2.b.a = ab_2.Flags(false)
    }
}
