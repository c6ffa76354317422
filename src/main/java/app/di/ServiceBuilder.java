package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Keeps only the singleton component; SingletonComponentImpl.retainedComponentBuilder() creates one per
 * call; build() makes the retained component.
 */
public final class ServiceBuilder implements ActivityRetainedComponentBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public ServiceBuilder(SingletonComponentImpl sl)
	{
		this.singletonImpl = sl;
	}

	@Override
	public ActivityRetainedComponentImpl build()
	{
		return new ActivityRetainedComponentImpl(singletonImpl);
	}
}
