package app.di;

import lifecycle.RetainedLifecycle;

import provide.ValueProvider;

import scoping.CachingProvider;

import viewmodel.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends FragmentBaseComponent
{
	public final SingletonComponentImpl singletonImpl;
	public final ActivityRetainedComponentImpl self = this;
	
	public ValueProvider<RetainedLifecycle> repositoryProvider;
	
	public ActivityRetainedComponentImpl(SingletonComponentImpl sl)
	{
		this.singletonImpl = sl;
		
		// a() hands out lifecycle objects through this wrapped provider rather than constructing
		// them directly.
		this.repositoryProvider = CachingProvider.wrap(new ProviderFactory<RetainedLifecycle>());
	}
	
	@Override
	public final RetainedLifecycle a()
	{
		return repositoryProvider.get();
	}
	
	@Override
	public final ActivityRetainedFactory b()
	{
		return new ActivityRetainedFactory(singletonImpl, self);
	}
	
	public static final class ProviderFactory<T> implements ValueProvider<T>
	{
		@Override
		public final T get()
		{
			// The unchecked cast holds only for T = RetainedLifecycle, its sole use here.
			return (T) new RetainedLifecycleImpl();
		}
	}
}
