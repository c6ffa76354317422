/*
 * Abstract base for the fragment-level component, joining the injector interfaces of the category,
 * channel, highlight and live fragments with Hilt's fragment view-model entry point and component
 * marker.
 */
package app.di;

import n4.CategoryFragmentInjector;
import n4.ChannelFragmentInjector;
import n4.HighlightFragmentInjector;
import n4.LiveFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewModelBaseComponent implements
        CategoryFragmentInjector,
        ChannelFragmentInjector,
        HighlightFragmentInjector,
        LiveFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        FragmentComponent,
        GeneratedComponent
{
}
