/*
 * Reorders or drops channels of 16-bit PCM according to channelMap, which must be set before
 * configure. onConfigure validates the map and leaves the processor inactive when the map is null
 * or maps every channel to itself. flush copies the map into activeChannelMap, which queueInput
 * reads, so a new map only applies after a flush.
 */
package media.audio;

import com.google.android.exoplayer2.C;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@Deprecated
public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    public int[] channelMap;
    public int[] activeChannelMap;

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int[] activeChannelMap = this.activeChannelMap;
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // For example, stereo input with map {1, 0}: 400 bytes at 4 bytes per frame make 100
        // frames and 400 output bytes, each frame writing channel 1 and then channel 0.
        int frameCount = (limit - position) / this.pendingInputAudioFormat.bytesPerFrame;
        int outputSize = frameCount * this.pendingOutputAudioFormat.bytesPerFrame;
        ByteBuffer output = this.replaceOutputBuffer(outputSize);

        // Absolute getShort reads leave the input position untouched, so it is moved to limit
        // afterwards to mark the input consumed.
        for (; position < limit; position += this.pendingInputAudioFormat.bytesPerFrame) {
            for (int channelIndex : activeChannelMap) {
                output.putShort(inputBuffer.getShort(position + 2 * channelIndex));
            }
        }

        ((Buffer) inputBuffer).position(limit);
        ((Buffer) output).flip();
    }

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int[] channelMap = this.channelMap;
        if (channelMap == null) {
            return AudioFormat.NOT_SET;
        }
        // Only 16-bit PCM (encoding 2) can be remapped.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        }
        int inputChannelCount = inputAudioFormat.channelCount;
        // Active when the channel count changes or any index differs from its slot; map {0, 1} on
        // stereo input returns NOT_SET, while {0} gives mono.
        boolean active = inputChannelCount != channelMap.length;
        for (int i = 0; i < channelMap.length; i++) {
            int channelIndex = channelMap[i];
            if (channelIndex >= inputChannelCount) {
                throw new UnhandledAudioFormatException(inputAudioFormat);
            }
            active |= channelIndex != i;
        }
        return active ? new AudioFormat(inputAudioFormat.sampleRate, channelMap.length, C.ENCODING_PCM_16BIT) : AudioFormat.NOT_SET;
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }
}
