/*
 * View-model component that supplies the provider map Hilt's factory looks up by class name. Its
 * single entry builds a MainViewModel by wiring a fresh MainRepository and RemoteDataSource around
 * the singleton network, database and repository providers.
 */
package app.di;

import android.content.Context;

import com.jalrara.india.data.api.ApiService;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import com.jalrara.india.data.models.BaseUrlHolder;
import com.jalrara.india.db.AppDataBase;
import com.jalrara.india.ui.viewmodels.MainViewModel;

import data.remote.coroutine.RemoteDataSource;
import data.repository.DataRepository;
import data.repository.MainRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ViewComponentImpl extends ViewBaseComponent
{
	public final SingletonComponentImpl singletonImpl;
	public MainViewModelProvider providerFactory;

	public ViewComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl retainedImpl)
	{
		this.singletonImpl = singletonImpl;
		// The provider is made once per component and reused for every lookup through the map.
		this.providerFactory = new MainViewModelProvider<MainViewModel>(singletonImpl, this);
	}
	
	@Override
	public Map<String, Provider<ViewModel>> getHiltViewModelMap()
	{
		// The key must equal the name registered in ActivityComponentImpl's key set for the lookup
		// to reach this provider.
		return ImmutableMap.<String, Provider<ViewModel>>of("com.jalrara.india.ui.viewmodels.MainViewModel", providerFactory);
	}

	public static final class MainViewModelProvider<T> implements Provider<T>
	{
		public final SingletonComponentImpl singletonImpl;
		public final ViewComponentImpl viewComponentImpl;

		public MainViewModelProvider(SingletonComponentImpl singletonImpl, ViewComponentImpl viewComponentImpl)
		{
			this.singletonImpl = singletonImpl;
			this.viewComponentImpl = viewComponentImpl;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public T get()
		{
			// Each get() returns a new MainViewModel, MainRepository and RemoteDataSource; only
			// values drawn from singleton providers, such as ApiService, AppDataBase, Retrofit,
			// BaseUrlHolder and DataRepository, are shared between calls.
			SingletonComponentImpl singleton = this.viewComponentImpl.singletonImpl;
			ApiService api = singleton.apiService.get();
			AppDataBase database = singleton.appDatabase.get();
			Retrofit restClient = singleton.retrofit.get();
			ApiService remoteApi = singleton.apiService.get();
			BaseUrlHolder holder = singleton.baseUrlHolder.get();
			RemoteDataSource remoteDataSource = new RemoteDataSource(restClient, remoteApi, holder);
			// The application context goes to the repository, and a second lookup below goes to
			// the view model; each lookup throws if the context module returns null.
			Context repositoryContext = ApplicationContextModule_ProvideContextFactory.provideContext(singleton.applicationContextModule);
			if (repositoryContext == null)
			{
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			MainRepository mainRepository = new MainRepository(api, database, remoteDataSource, repositoryContext);
			DataRepository repository = singletonImpl.repository.get();
			Context viewModelContext = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
			if (viewModelContext == null)
			{
				throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
			}
			return (T) new MainViewModel(mainRepository, repository, viewModelContext);
		}
	}
}
