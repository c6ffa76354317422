package app.di;

/**
 * Holds both parent components; ActivityRetainedComponentImpl.b() creates one per call.
 */
public final class ActivityRetainedFactory
{
	public final SingletonComponentImpl singletonImpl;
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ActivityRetainedFactory(SingletonComponentImpl sl, ActivityRetainedComponentImpl acl)
	{
		this.singletonImpl = sl;
		this.retainedImpl = acl;
	}
}
