package app.di;

import app.listeners.MainActivityInjector;
import app.listeners.SplashCallback;
import app.listeners.VideoPlayerInjector;

import component.ComponentMarker;

import viewmodel.ViewModelFactories;

/**
 * Gathers the activity injectors and entry points into the one type ActivityComponentImpl extends.
 */
public abstract class ActivityBaseComponent implements
        MainActivityInjector,
        SplashCallback,
        VideoPlayerInjector,
        ViewModelFactories.ActivityEntry,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ComponentMarker
{
}
