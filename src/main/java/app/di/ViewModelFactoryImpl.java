/*
 * Builder that ActivityComponentImpl passes into the view-model factory, so Hilt can create a
 * ViewComponentImpl for each view model it makes.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Stores both components; build() makes the view-model component.
 */
public final class ViewModelFactoryImpl implements ViewModelComponentBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ViewModelFactoryImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl)
	{
		this.singletonImpl = singletonImpl;
		this.retainedImpl = retainedImpl;
	}

	@Override
	public ViewModelFactoryImpl savedStateHandle(SavedStateHandle handle)
	{
		// The saved-state handle is ignored, and no binding in the built component uses it.
		return this;
	}

	@Override
	public ViewComponentImpl build()
	{
		return new ViewComponentImpl(singletonImpl, retainedImpl);
	}
}
