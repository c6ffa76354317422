package app.di;

import viewmodelbuilder.ViewModelBuilder;

/**
 * Only stores both components; it declares no builder methods of its own.
 */
public final class ViewModelFactoryImpl implements ViewModelBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ViewModelFactoryImpl(SingletonComponentImpl sl, ActivityRetainedComponentImpl acl)
	{
		this.singletonImpl = sl;
		this.retainedImpl = acl;
	}
}
