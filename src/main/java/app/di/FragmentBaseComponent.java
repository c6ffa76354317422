package app.di;

import component.ComponentMarker;

import retained.RetainedComponent;

/**
 * Gathers retained-scope entry points; ActivityRetainedComponentImpl extends it.
 */
public abstract class FragmentBaseComponent implements RetainedComponent,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        ComponentMarker
{
}
