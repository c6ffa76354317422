package app.di;

import android.app.Application;

import com.jalrara.india.utils.App;

import component.ComponentHolder;

public abstract class BaseApplication extends Application implements ComponentHolder
{
    public boolean injected = false;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e()
	{});

    @Override
    public final Object generatedComponent()
    {
        return componentManager.c();
    }

    @Override
    public void onCreate()
    {
        // The flag makes injection run once even if onCreate is called again, and it runs before
        // super.onCreate().
        if (!injected)
        {
            injected = true;
            AppInjector component = ((AppInjector) generatedComponent());
            // Throws ClassCastException unless this instance is an App.
            App wrapper = (App) this;
            component.injectSelf();
        }
        super.onCreate();
    }
}
