package app.di;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

import collect.FixedCollection;
import collect.SingleElementSet;

import viewmodel.ViewModelFactories;

public final class ActivityComponentImpl extends ActivityBaseComponent
{
	public final ActivityComponentImpl self = this;
	
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ActivityComponentImpl(SingletonComponentImpl sl, ActivityRetainedComponentImpl acl)
	{
		this.singletonImpl = sl;
		this.retainedImpl = acl;
	}
	
	@Override
	public ViewModelFactories.FactoryHolder createViewModelBuilder()
	{
		int flags = FixedCollection.FLAGS;
		// Only MainViewModel is registered; every call builds a fresh key set and factory.
		SingleElementSet<String> viewModelKeys = new SingleElementSet<>("com.jalrara.india.ui.viewmodels.MainViewModel");
		return new ViewModelFactories.FactoryHolder(
				viewModelKeys,
				new ViewModelFactoryImpl(singletonImpl, retainedImpl)
		);
	}
	
	@Override
	public void onSplashReady(SplashActivity activity)
	{
		// Splash, video player and main activities all take the holder from the singleton
		// provider.
		activity.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public void inject(VideoPlayerActivity activity)
	{
		activity.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public void inject(MainActivity activity)
	{
		activity.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public ServiceComponentHolder e()
	{
		// The retained component is passed too, but the holder keeps only the singleton and this
		// component.
		return new ServiceComponentHolder(singletonImpl, retainedImpl, this);
	}
}
