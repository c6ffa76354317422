package app.di;

import component.ComponentMarker;

import flags.FlagProvider;

/**
 * Gathers application-level entry points; SingletonComponentImpl extends it.
 */
public abstract class ServiceBaseComponent implements AppInjector,
        FlagProvider.Entry,
        dagger.hilt.android.internal.managers.c_2.a_2,
        ComponentMarker
{
}
