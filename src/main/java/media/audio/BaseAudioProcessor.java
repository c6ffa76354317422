/*
 * Shared base for audio processors. configure records the input format and asks the subclass for
 * an output format. flush copies both formats into the pending fields that input handling reads.
 * Subclasses fill the reusable buffer from replaceOutputBuffer, and getOutput hands each result
 * out once. A NOT_SET output format marks the processor as inactive, and reset returns every field
 * to that state.
 */
package media.audio;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Deprecated
public abstract class BaseAudioProcessor implements AudioProcessor {
    public boolean inputEnded;
    public AudioFormat inputAudioFormat;
    public AudioFormat outputAudioFormat;
    public AudioFormat pendingInputAudioFormat;
    public AudioFormat pendingOutputAudioFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;

    public BaseAudioProcessor() {
        super();
        this.buffer = EMPTY_BUFFER;
        this.outputBuffer = EMPTY_BUFFER;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputAudioFormat = notSet;
        this.outputAudioFormat = notSet;
        this.pendingInputAudioFormat = notSet;
        this.pendingOutputAudioFormat = notSet;
    }

    public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException;

    @Override
    public boolean isActive() {
        // An onConfigure result of NOT_SET makes the processor inactive.
        return this.outputAudioFormat != AudioFormat.NOT_SET;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = this.outputBuffer;
        // Each output buffer is returned only once; later calls get EMPTY_BUFFER until new output
        // is written.
        this.outputBuffer = EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        this.inputAudioFormat = audioFormat;
        this.outputAudioFormat = this.onConfigure(audioFormat);
        return this.isActive() ? this.outputAudioFormat : AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Ended only once end of stream has been queued and the last output has been taken by
        // getOutput.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        this.onQueueEndOfStream();
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
        // Formats from configure reach the pending fields only here, so they apply to input queued
        // after the next flush.
        this.pendingInputAudioFormat = this.inputAudioFormat;
        this.pendingOutputAudioFormat = this.outputAudioFormat;
        this.onFlush();
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int size) {
        // The buffer is reallocated only when too small, otherwise cleared and reused, so the next
        // call overwrites data still held from getOutput.
        if (this.buffer.capacity() < size) {
            this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }

        this.outputBuffer = this.buffer;
        return this.buffer;
    }

    @Override
    public final void reset() {
        this.flush();
        // flush runs first, so subclasses see onFlush before onReset.
        this.buffer = EMPTY_BUFFER;
        AudioFormat notSet = AudioFormat.NOT_SET;
        this.inputAudioFormat = notSet;
        this.outputAudioFormat = notSet;
        this.pendingInputAudioFormat = notSet;
        this.pendingOutputAudioFormat = notSet;
        this.onReset();
    }
}
