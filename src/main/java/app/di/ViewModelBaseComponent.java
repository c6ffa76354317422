package app.di;

import n4.CategoryFragmentInjector;
import n4.ChannelFragmentInjector;
import n4.HighlightFragmentInjector;
import n4.LiveFragmentInjector;

import component.ComponentMarker;

import viewmodel.ViewModelFactories;

/**
 * Gathers the fragment injectors and view-model factory entry; FragmentComponentImpl extends it.
 */
public abstract class ViewModelBaseComponent implements
        CategoryFragmentInjector,
        ChannelFragmentInjector,
        HighlightFragmentInjector,
        LiveFragmentInjector,
        ViewModelFactories.FragmentEntry,
        ComponentMarker
{
}
