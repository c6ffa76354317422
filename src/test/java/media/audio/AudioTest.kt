/*
 * Checks media.audio's channel remapper, the AC-3 and E-AC-3 sync-frame parser with its frame-size
 * table, and IntFloatPair equality. The hex and bits helpers build sync frames from readable
 * strings, and the frames are fed through ParsableBitArray. The info helper turns each parsed
 * result into [mimeType, channelCount, sampleRate, frameSize] for comparison.
 */
package media.audio

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException
import com.google.android.exoplayer2.util.ParsableBitArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    private val stereo = AudioFormat(44100, 2, C.ENCODING_PCM_16BIT)

    @Test
    fun channelMappingRemapsPcm16Frames() {
        val processor = ChannelMappingAudioProcessor()
        processor.channelMap = intArrayOf(1, 0)
        assertEquals(2, processor.configure(stereo).channelCount)
        // configure only sets the pending format; flush makes it active before input is queued.
        processor.flush()
        val input = ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder())
        // Eight bytes hold four 16-bit samples, that is two stereo frames. Map {1, 0} swaps the
        // channels, so frames [1, 2] and [3, 4] come out as [2, 1] and [4, 3].
        shortArrayOf(1, 2, 3, 4).forEach { input.putShort(it) }
        input.flip()
        processor.queueInput(input)
        val output = processor.output
        assertEquals(listOf<Short>(2, 1, 4, 3), List(4) { output.getShort() })
        processor.queueEndOfStream()
        assertTrue(processor.isEnded)
    }

    @Test
    fun channelMappingSkipsIdentityAndRejectsOtherEncodingsAndMaps() {
        val processor = ChannelMappingAudioProcessor()
        processor.channelMap = intArrayOf(0, 1)
        // An identity map needs no work, so configure answers NOT_SET; float PCM is refused, and
        // map {2, 0} is refused because a two-channel input has no channel 2.
        assertSame(AudioFormat.NOT_SET, processor.configure(stereo))
        assertThrows(UnhandledAudioFormatException::class.java) {
            processor.configure(AudioFormat(44100, 2, C.ENCODING_PCM_FLOAT))
        }
        processor.channelMap = intArrayOf(2, 0)
        assertThrows(UnhandledAudioFormatException::class.java) { processor.configure(stereo) }
    }

    @Test
    fun parsesAc3AndEac3SyncFrames() {
        // AC-3: syncword, crc1, fscod 0 (48 kHz) + frmsizecod 30 (448 kbit/s), bsid 8, acmod 7 (3/2) + LFE
        val ac3 = Ac3Util.parseSyncFrame(ParsableBitArray(hex("0B77 4A5E 1E 40 E1 00 00 00")))
        assertEquals(listOf("audio/ac3", 6, 48000, 1792), info(ac3))
        // E-AC-3 (ETSI TS 102 366 annex E): syncword, strmtyp 0, substreamid, frmsiz 383 (768 bytes),
        // fscod 0, numblkscod 3, acmod 7, lfeon, bsid 16, dialnorm, compre, mixmdate, infomdate,
        // addbsie with addbsil 1 and addbsi 1 (joint object coding)
        val eac3 = Ac3Util.parseSyncFrame(ParsableBitArray(bits(
            "0000101101110111 00 000 00101111111 00 11 111 1 10000 11111 0 0 0 1 000001 00000001")))
        assertEquals(listOf("audio/eac3-joc", 6, 48000, 768), info(eac3))
        assertEquals(350, Ac3Util.getFrameSize(1, 11))
        assertEquals(2304, Ac3Util.getFrameSize(2, 28))
        // getFrameSize gives -1 for the reserved fscod 3 and for frmsizecod 38, which lies beyond
        // the table's last code, 37.
        assertEquals(-1, Ac3Util.getFrameSize(3, 0))
        assertEquals(-1, Ac3Util.getFrameSize(0, 38))
    }

    @Test
    fun intFloatPairsCompareByValue() {
        assertEquals(IntFloatPair(), IntFloatPair())
        assertEquals(IntFloatPair().hashCode(), IntFloatPair().hashCode())
        assertNotEquals(IntFloatPair(), Any())
    }

    private fun info(i: Ac3Util.SyncFrameInfo) = listOf(i.mimeType, i.channelCount, i.sampleRate, i.frameSize)

    /**
     * Drops the spaces and turns each pair of hex digits into one byte, so "0B77" gives two bytes.
     */
    private fun hex(s: String) = s.replace(" ", "").chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    /**
     * Drops the spaces and pads with '0' to 128 bits, so the parser has 16 bytes to read past the
     * given fields; each group of 8 digits becomes one byte with the first digit as its high bit.
     */
    private fun bits(s: String) = s.replace(" ", "").padEnd(128, '0').chunked(8).map { it.toInt(2).toByte() }.toByteArray()
}
