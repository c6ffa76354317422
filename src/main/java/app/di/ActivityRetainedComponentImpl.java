/*
 * Component that outlives a single activity instance. It hands out one shared
 * ActivityRetainedLifecycle and creates activity component builders that carry both itself and the
 * singleton component.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;


public final class ActivityRetainedComponentImpl extends FragmentBaseComponent
{
	public final SingletonComponentImpl singletonImpl;
	public final ActivityRetainedComponentImpl self = this;
	
	public Provider<ActivityRetainedLifecycle> lifecycleProvider;
	
	public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl)
	{
		this.singletonImpl = singletonImpl;
		
		// getActivityRetainedLifecycle() hands out lifecycle objects through this wrapped provider
		// rather than constructing them directly.
		this.lifecycleProvider = DoubleCheck.provider(new ProviderFactory<ActivityRetainedLifecycle>());
	}
	
	@Override
	public final ActivityRetainedLifecycle getActivityRetainedLifecycle()
	{
		// DoubleCheck caches the first result, so every call on this component returns the same
		// lifecycle object.
		return lifecycleProvider.get();
	}
	
	@Override
	public final ActivityComponentBuilder activityComponentBuilder()
	{
		// A fresh builder is made per call, and every activity component it builds shares this
		// retained component.
		return new ActivityRetainedFactory(singletonImpl, self);
	}
	
	public static final class ProviderFactory<T> implements Provider<T>
	{
		@Override
		public final T get()
		{
			// The unchecked cast holds only for T = ActivityRetainedLifecycle, its sole use here.
			return (T) ((Provider<?>) ActivityRetainedComponentManager_Lifecycle_Factory.create()).get();
		}
	}
}
