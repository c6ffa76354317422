/*
 * Fragment-level component built per fragment. It fills the baseUrlHolder field of the category,
 * highlight and live fragments from the shared singleton provider and defers view-model factory
 * creation to its activity component.
 */
package app.di;

import com.jalrara.india.ui.fragments.CategoryFragment;
import com.jalrara.india.ui.fragments.ChannelFragment;
import com.jalrara.india.ui.fragments.HighlightFragment;
import com.jalrara.india.ui.fragments.LiveFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends ViewModelBaseComponent
{
	public final SingletonComponentImpl singletonImpl;
	
	public final ActivityComponentImpl activityComponentImpl;
	
	public FragmentComponentImpl(SingletonComponentImpl singletonImpl, ActivityComponentImpl activityComponentImpl)
	{
		this.singletonImpl = singletonImpl;
		this.activityComponentImpl = activityComponentImpl;
	}
	
	@Override
	public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		// Delegating keeps fragments on the same view-model key set and builder as their activity,
		// though a new factory object is made per call.
		return activityComponentImpl.getHiltInternalFactoryFactory();
	}
	
	@Override
	public void injectCategoryFragment(CategoryFragment fragment)
	{
		// DoubleCheck makes this the same holder instance that activities receive.
		fragment.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public void injectChannelFragment(ChannelFragment fragment)
	{
		// The holder is resolved but this fragment keeps no reference to it
		singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public void injectHighlightFragment(HighlightFragment fragment)
	{
		fragment.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
	
	@Override
	public void injectLiveFragment(LiveFragment fragment)
	{
		fragment.baseUrlHolder = singletonImpl.baseUrlHolder.get();
	}
}
