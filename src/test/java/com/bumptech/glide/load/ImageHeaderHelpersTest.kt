/*
 * Feeds a tiny JPEG and a tiny PNG, built from hex text, to a_2.a, a_2.b and a_2.c with the
 * default Glide header parser and a byte-array pool, and checks the orientation and image type
 * that come back. The second test covers bytes that match no known format and null input.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.PushbackInputStream
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class ImageHeaderHelpersTest {
    private val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())
    private val pool = LruArrayPool()

    // SOI; APP1 "Exif" segment, big-endian TIFF with one IFD entry: orientation (0x0112) SHORT 6; EOI
    private val jpeg = hex("FFD8 FFE1 0022 457869660000 4D4D002A00000008 0001 0112 0003 00000001 00060000 00000000 FFD9")

    // PNG signature; IHDR 1x1, bit depth 8, colour type 6 (RGBA)
    private val png = hex("89504E470D0A1A0A 0000000D 49484452 00000001 00000001 08 06 000000")

    @Test
    fun readsOrientationAndTypeFromStreamsAndBuffers() {
        assertEquals(6, a_2.a(pool, ByteArrayInputStream(jpeg), parsers))
        // The PNG header declares colour type 6, and the expected result is PNG_A, the PNG type
        // with alpha.
        assertEquals(ImageType.PNG_A, a_2.b(pool, PushbackInputStream(ByteArrayInputStream(png)), parsers))
        val buffer = ByteBuffer.wrap(jpeg)
        assertEquals(ImageType.JPEG, a_2.c(parsers, buffer))
        // The buffer's position must still be 0 after c, so a caller can read the same buffer from
        // its start afterwards.
        assertEquals(0, buffer.position())
    }

    @Test
    fun unknownOrMissingInputGivesMinusOneOrUnknown() {
        // The PNG carries no orientation, so the result is -1, just as it is for a null stream.
        assertEquals(-1, a_2.a(pool, ByteArrayInputStream(png), parsers))
        assertEquals(-1, a_2.a(pool, null, parsers))
        // Eight zero bytes match no signature, so the result is UNKNOWN rather than an exception.
        assertEquals(ImageType.UNKNOWN, a_2.b(pool, ByteArrayInputStream(ByteArray(8)), parsers))
        assertEquals(ImageType.UNKNOWN, a_2.b(pool, null, parsers))
        assertEquals(ImageType.UNKNOWN, a_2.c(parsers, ByteBuffer.wrap(ByteArray(8))))
        assertEquals(ImageType.UNKNOWN, a_2.c(parsers, null))
    }

    /**
     * Strips the spaces, then reads each two-character group as one byte. toInt(16).toByte() wraps
     * values above 0x7F, such as FF, to negative bytes.
     */
    private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()
}
