/*
 * Captures one recorder call and its four values so it can run later, typically on an executor
 * thread. run then forwards them to EventRecorder.write.
 */
package app.measurement;

public final class EventWriteTask implements Runnable {
    public final EventRecorder recorder;
    public final String first;
    public final String second;
    public final Object value;
    public final long time;

    public EventWriteTask(EventRecorder eventRecorder, String first, String second, Object value, long time) {
        this.recorder = eventRecorder;
        this.first = first;
        this.second = second;
        this.value = value;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The argument order differs from the field order: time and value are passed before first
        // and second.
        recorder.write(this.time, this.value, this.first, this.second);
    }
}
