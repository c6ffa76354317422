/*
 * Builder that creates a FragmentComponentImpl tied to one activity component and the singleton
 * component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component; ActivityComponentImpl.fragmentComponentBuilder() creates one per call.
 */
public final class ServiceComponentHolder implements FragmentComponentBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityComponentImpl activityComponentImpl;
	
	public ServiceComponentHolder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedComponentImpl, ActivityComponentImpl
			activityComponentImpl)
	{
		this.singletonImpl = singletonImpl;
		this.activityComponentImpl = activityComponentImpl;
	}

	@Override
	public ServiceComponentHolder fragment(Fragment fragment)
	{
		// The fragment argument is not kept, because build() depends only on the stored
		// components.
		return this;
	}

	@Override
	public FragmentComponentImpl build()
	{
		// Each build returns a new component, so nothing is cached between fragments.
		return new FragmentComponentImpl(singletonImpl, activityComponentImpl);
	}
}
