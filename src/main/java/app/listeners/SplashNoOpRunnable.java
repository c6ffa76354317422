/*
 * Runnable whose run does nothing; running or posting it has no effect.
 */
package app.listeners;

public final class SplashNoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
