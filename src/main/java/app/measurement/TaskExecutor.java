/*
 * A thread confinement check: the worker thread is fixed at construction, and verifyState compares
 * the calling thread to it by identity.
 */
package app.measurement;

/**
 * Runs the measurement tasks on its worker thread.
 */
public final class TaskExecutor {
    public final Thread worker;

    public TaskExecutor(Thread worker) {
        this.worker = worker;
    }

    /** Throws unless called on the worker thread. */
    public void verifyState() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
