/*
 * Builder that turns a singleton and retained component pair into a new ActivityComponentImpl.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds both parent components; ActivityRetainedComponentImpl.activityComponentBuilder() creates
 * one per call; build() makes the activity component.
 */
public final class ActivityRetainedFactory implements ActivityComponentBuilder
{
	public final SingletonComponentImpl singletonImpl;
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ActivityRetainedFactory(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl)
	{
		this.singletonImpl = singletonImpl;
		this.retainedImpl = retainedImpl;
	}

	@Override
	public ActivityRetainedFactory activity(Activity activity)
	{
		// The activity is ignored because build() depends only on the two stored parents;
		// returning this keeps the builder chain going.
		return this;
	}

	@Override
	public ActivityComponentImpl build()
	{
		return new ActivityComponentImpl(singletonImpl, retainedImpl);
	}
}
