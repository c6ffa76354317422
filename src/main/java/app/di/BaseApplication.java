/*
 * Application base that lazily creates the singleton component through ApplicationComponentManager
 * and runs its self-injection once before the platform onCreate continues.
 */
package app.di;

import android.app.Application;

import com.jalrara.india.utils.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object>
{
    public boolean injected = false;
    /**
     * The supplier builds the SingletonComponentImpl on first request, wrapping this application
     * as the context module.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier()
	{
        @Override
        public Object get()
        {
            return new SingletonComponentImpl(new ApplicationContextModule(BaseApplication.this));
        }
    });

    @Override
    public final Object generatedComponent()
    {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()
    {
        // The injected flag limits injection to a single run even if onCreate is entered again.
        if (!injected)
        {
            injected = true;
            AppInjector component = ((AppInjector) generatedComponent());
            App wrapper = (App) this;
            component.injectSelf();
        }
        super.onCreate();
    }
}
