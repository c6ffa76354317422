package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hilt base class of MainActivity; injects it when its context becomes available.
 */
public abstract class InjectableMainActivity extends AppCompatActivity
        implements ce.b_2 {

    /**
     * Created lazily by c(). It is volatile so the double-checked lock publishes a fully built
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableMainActivity() {
        // Registering in the constructor means the listener exists before the activity receives
        // its context.
        A(new MainActivityContextListener(this));
    }

    @Override
    public final Object c() {
        // Double-checked locking creates at most one component manager per activity.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.u0.b_2 i() {
        return zd.a_2.a(this, super.i());
    }
}
