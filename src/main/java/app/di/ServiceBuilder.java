package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Keeps only the singleton component; SingletonComponentImpl.retainedComponentBuilder() creates one per
 * call; build() makes the retained component.
 */
public final class ServiceBuilder implements ActivityRetainedComponentBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public ServiceBuilder(SingletonComponentImpl singletonImpl)
	{
		this.singletonImpl = singletonImpl;
	}

	@Override
	public ActivityRetainedComponentImpl build()
	{
		return new ActivityRetainedComponentImpl(singletonImpl);
	}
}
