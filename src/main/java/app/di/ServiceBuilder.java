package app.di;

/**
 * Keeps only the singleton component; SingletonComponentImpl.c() creates one per call.
 */
public final class ServiceBuilder
{
	public final SingletonComponentImpl singletonImpl;
	
	public ServiceBuilder(SingletonComponentImpl sl)
	{
		this.singletonImpl = sl;
	}
}
