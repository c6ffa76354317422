/*
 * Activity-scoped component that fills each screen's baseUrlHolder field from the singleton
 * component and supplies the view-model factory and fragment builders. It keeps the singleton and
 * retained components it was built from and passes them down to child builders, so fragments and
 * view models reach the same singleton providers.
 */
package app.di;

import com.jalrara.india.ui.activities.MainActivity;
import com.jalrara.india.ui.activities.SplashActivity;
import com.jalrara.india.ui.activities.VideoPlayerActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class ActivityComponentImpl extends ActivityBaseComponent
{
	public final ActivityComponentImpl self = this;
	
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityRetainedComponentImpl retainedImpl;
	
	public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl)
	{
		this.singletonImpl = singletonImpl;
		this.retainedImpl = retainedImpl;
	}
	
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		// Only this class name is marked as injectable, and it must equal the key used in
		// ViewComponentImpl.getHiltViewModelMap() for the provider lookup to succeed.
		ImmutableSet<String> viewModelKeys = ImmutableSet.of("com.jalrara.india.ui.viewmodels.MainViewModel");
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationContextModule),
				viewModelKeys,
				new ViewModelFactoryImpl(singletonImpl, retainedImpl)
		);
	}
	
	@Override
	public void onSplashReady(SplashActivity activity)
	{
		// baseUrlHolder is a DoubleCheck provider, so every screen receives the same holder
		// instance.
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
	public FragmentComponentBuilder fragmentComponentBuilder()
	{
		return new ServiceComponentHolder(singletonImpl, retainedImpl, this);
	}
}
