/*
 * Abstract base type for the activity-level component. It joins the injector interfaces for the
 * main, splash and video player screens with Hilt's activity entry points for view-model factories
 * and fragment component builders.
 */
package app.di;

import app.listeners.MainActivityInjector;
import app.listeners.SplashCallback;
import app.listeners.VideoPlayerInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ActivityBaseComponent implements
        MainActivityInjector,
        SplashCallback,
        VideoPlayerInjector,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent
{
}
