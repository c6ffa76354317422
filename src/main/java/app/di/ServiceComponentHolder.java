package app.di;

public final class ServiceComponentHolder
{
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityComponentImpl activityComponentImpl;
	
	/**
	 * The retained component argument is accepted but never stored.
	 */
	public ServiceComponentHolder(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedComponentImpl, ActivityComponentImpl
			activityComponentImpl)
	{
		this.singletonImpl = singletonImpl;
		this.activityComponentImpl = activityComponentImpl;
	}
}
