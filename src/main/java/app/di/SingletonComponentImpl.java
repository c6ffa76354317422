/*
 * Application-wide component that owns one lazily built, cached instance of each networking and
 * storage dependency. Every binding is a SwitchingProvider wrapped in DoubleCheck, so the first
 * get() runs the matching switch case and later calls return that same object. Cases fetch their
 * dependencies through sibling providers, so asking for ApiService builds the logging interceptor,
 * HTTP client, base URL holder and Retrofit along the way. Child component builders receive this
 * instance, so activities, fragments and view models share these singletons.
 */
package app.di;

import android.content.Context;

import com.jalrara.india.data.api.ApiService;

import app.jsonconverter.JsonConverterFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import com.jalrara.india.data.models.BaseUrlHolder;
import com.jalrara.india.db.AppDataBase;

import data.repository.DataRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import modules.AppModule;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl extends ServiceBaseComponent
{
	public final ApplicationContextModule applicationContextModule;
	public final SingletonComponentImpl self = this;

	public Provider<BaseUrlHolder> baseUrlHolder;
	public Provider<HttpLoggingInterceptor> loggingInterceptor;
	public Provider<OkHttpClient> okHttpClient;
	public Provider<Retrofit> retrofit;
	public Provider<ApiService> apiService;
	public Provider<AppDataBase> appDatabase;
	public Provider<DataRepository> repository;

	public SingletonComponentImpl(ApplicationContextModule applicationContextModule)
	{
		this.applicationContextModule = applicationContextModule;
		// Assignment order does not matter here because nothing is built yet; a provider resolves
		// its dependencies only on its first get(), and by then every field is set.
		this.baseUrlHolder = DoubleCheck.provider(new SwitchingProvider<BaseUrlHolder>(this, 0));
		this.loggingInterceptor = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(this, 4));
		this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 3));
		this.retrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 2));
		this.apiService = DoubleCheck.provider(new SwitchingProvider<ApiService>(this, 1));
		this.appDatabase = DoubleCheck.provider(new SwitchingProvider<AppDataBase>(this, 5));
		this.repository = DoubleCheck.provider(new SwitchingProvider<DataRepository>(this, 6));
	}

	@Override
	public void injectSelf()
	{
	}

	@Override
	public Set<Boolean> getDisableFragmentGetContextFix()
	{
		// No flag is contributed, so Hilt's default behaviour for fragment getContext applies.
		return ImmutableSet.of();
	}

	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder()
	{
		return new ServiceBuilder(this);
	}

	/**
	 * One binding per id: 0 BaseUrlHolder, 1 ApiService, 2 Retrofit, 3 OkHttpClient, 4 HttpLoggingInterceptor, 5
	 * AppDataBase, 6 DataRepository.
	 */
	public static final class SwitchingProvider<T> implements Provider<T>
	{
		public final SingletonComponentImpl singletonImpl;
		public final int id;

		public SwitchingProvider(SingletonComponentImpl singletonImpl, int id)
		{
			this.singletonImpl = singletonImpl;
			this.id = id;
		}

		@SuppressWarnings("unchecked")
		@Override
		public T get()
		{
			// The id picks the binding, and an unknown id reaches the default case and throws
			// AssertionError carrying that id.
			switch (id)
			{
				case 0: // BaseUrlHolder
				{
					ExecutorService executor = AppModule.EXECUTOR;
					return (T) new BaseUrlHolder("https://backend.example/tv/public/");
				}
				case 1: // Api
				{
					// ApiService pulls Retrofit, which in turn pulls OkHttpClient and BaseUrlHolder.
					Retrofit restClient = singletonImpl.retrofit.get();
					ExecutorService executor = AppModule.EXECUTOR;
					// The class and all of its superinterfaces are checked before create(). The
					// queue walks breadth-first through getInterfaces() and rejects any generic
					// interface, naming ApiService when the offender is one of its parents.
					if (!ApiService.class.isInterface())
					{
						throw new IllegalArgumentException("API declarations must be interfaces.");
					}
					ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
					deque.add(ApiService.class);
					while (!deque.isEmpty())
					{
						Class<?> candidate = deque.removeFirst();
						if (candidate.getTypeParameters().length != 0)
						{
							StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
							builder.append(candidate.getName());
							if (candidate != ApiService.class)
							{
								builder.append(" which is an interface of ");
								builder.append(ApiService.class.getName());
							}
							String message = builder.toString();
							throw new IllegalArgumentException(message);
						}
						Collections.addAll(deque, candidate.getInterfaces());
					}
					Object api = restClient.create(ApiService.class);
					return (T) api;
				}
				case 2: // Retrofit
				{
					OkHttpClient client = singletonImpl.okHttpClient.get();
					BaseUrlHolder holder = singletonImpl.baseUrlHolder.get();
					ExecutorService executor = AppModule.EXECUTOR;
					String baseUrl = holder.baseUrl;
					Objects.requireNonNull(baseUrl, "baseUrl == null");
					// HttpUrl.get throws IllegalArgumentException for a string it cannot parse as
					// an http or https URL.
					HttpUrl url = HttpUrl.get(baseUrl);
					List<String> segments = url.pathSegments();
					// A trailing slash leaves an empty last path segment. For a path of /a/b/ the
					// segments are a, b and an empty string, while /a/b ends in b and is rejected.
					if (!"".equals(segments.get(segments.size() - 1)))
					{
						String message = "baseUrl must end in /: " + url;
						throw new IllegalArgumentException(message);
					}
					// A new Gson serves only this Retrofit instance, wrapped in the
					// JsonConverterFactory.
					Gson mapper = new Gson();
					return (T) new Retrofit.Builder()
							.baseUrl(url)
							.client(client)
							.addConverterFactory(new JsonConverterFactory(mapper))
							.build();
				}
				case 3: // OkHttpClient
				{
					HttpLoggingInterceptor logger = singletonImpl.loggingInterceptor.get();
					ExecutorService executor = AppModule.EXECUTOR;
					return (T) new OkHttpClient.Builder().addInterceptor(logger).build();
				}
				case 4: // HttpLoggingInterceptor
				{
					ExecutorService executor = AppModule.EXECUTOR;
					HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
					// BODY level logs the headers and full bodies of each request and response
					// that passes through the client.
					logger.setLevel(HttpLoggingInterceptor.Level.BODY);
					return (T) logger;
				}
				case 5: // AppDataBase
				{
					Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.applicationContextModule);
					if (context == null)
					{
						throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
					}
					ExecutorService executor = AppModule.EXECUTOR;
					// Reuses AppDataBase.instance if already set; only the first creation takes
					// the lock.
					AppDataBase database = AppDataBase.instance;
					if (database == null)
					{
						synchronized (AppDataBase.lock)
						{
							// Re-reading inside the lock catches an instance that another thread
							// set after the first check.
							database = AppDataBase.instance;
							if (database == null)
							{
								database = AppDataBase.getInstanceDatabase(context);
								AppDataBase.instance = database;
							}
						}
					}
					return (T) database;
				}
				case 6: // DataRepository
				{
					// Taking the database through its cached provider means the repository shares
					// the AppDataBase singleton.
					AppDataBase database = singletonImpl.appDatabase.get();
					ExecutorService executor = AppModule.EXECUTOR;
					return (T) new DataRepository(database);
				}
				default:
					throw new AssertionError(id);
			}
		}
	}
}
