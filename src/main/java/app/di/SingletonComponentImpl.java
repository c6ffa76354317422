package app.di;

import android.content.Context;

import com.jalrara.india.data.api.ApiService;

import app.jsonconverter.JsonConverterFactory;

import appmodule.ContextModule;

import collect.FixedCollection;
import collect.FixedSet;

import com.jalrara.india.data.models.BaseUrlHolder;
import com.jalrara.india.db.AppDataBase;

import data.repository.DataRepository;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import modules.AppModule;

import provide.ValueProvider;

import retrofit2.Retrofit;

import scoping.CachingProvider;

public final class SingletonComponentImpl extends ServiceBaseComponent
{
	public final ContextModule applicationContextModule;
	public final SingletonComponentImpl self = this;

	public ValueProvider<BaseUrlHolder> baseUrlHolder;
	public ValueProvider<HttpLoggingInterceptor> loggingInterceptor;
	public ValueProvider<OkHttpClient> okHttpClient;
	public ValueProvider<Retrofit> retrofit;
	public ValueProvider<ApiService> apiService;
	public ValueProvider<AppDataBase> appDatabase;
	public ValueProvider<DataRepository> repository;

	public SingletonComponentImpl(ContextModule applicationContextModule)
	{
		this.applicationContextModule = applicationContextModule;
		// All seven fields must be assigned before any get(): providers look each other up through
		// these fields at call time, so assignment order here is free.
		this.baseUrlHolder = CachingProvider.wrap(new SwitchingProvider<BaseUrlHolder>(this, 0));
		this.loggingInterceptor = CachingProvider.wrap(new SwitchingProvider<HttpLoggingInterceptor>(this, 4));
		this.okHttpClient = CachingProvider.wrap(new SwitchingProvider<OkHttpClient>(this, 3));
		this.retrofit = CachingProvider.wrap(new SwitchingProvider<Retrofit>(this, 2));
		this.apiService = CachingProvider.wrap(new SwitchingProvider<ApiService>(this, 1));
		this.appDatabase = CachingProvider.wrap(new SwitchingProvider<AppDataBase>(this, 5));
		this.repository = CachingProvider.wrap(new SwitchingProvider<DataRepository>(this, 6));
	}

	@Override
	public void injectSelf()
	{
	}

	@Override
	public FixedSet getDefaultSettings()
	{
		int flags = FixedCollection.FLAGS;
		return FixedSet.EMPTY;
	}

	@Override
	public ServiceBuilder c()
	{
		return new ServiceBuilder(this);
	}

	/**
	 * One binding per id: 0 BaseUrlHolder, 1 ApiService, 2 Retrofit, 3 OkHttpClient, 4 HttpLoggingInterceptor, 5
	 * AppDataBase, 6 DataRepository.
	 */
	public static final class SwitchingProvider<T> implements ValueProvider<T>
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
			// An id outside 0..6 throws AssertionError carrying the id.
			switch (id)
			{
				case 0: // BaseUrlHolder
				{
					ExecutorService executor = AppModule.EXECUTOR;
					// Must end in "/"; case 2 rejects any base URL whose last path segment is not
					// empty.
					return (T) new BaseUrlHolder("https://backend.example/tv/public/");
				}
				case 1: // ApiService
				{
					// ApiService pulls Retrofit, which in turn pulls OkHttpClient and BaseUrlHolder.
					Retrofit restClient = singletonImpl.retrofit.get();
					ExecutorService executor = AppModule.EXECUTOR;
					// Retrofit rejects a non-interface or generic declaration here.
					return (T) restClient.create(ApiService.class);
				}
				case 2: // Retrofit
				{
					OkHttpClient client = singletonImpl.okHttpClient.get();
					BaseUrlHolder holder = singletonImpl.baseUrlHolder.get();
					ExecutorService executor = AppModule.EXECUTOR;
					String baseUrl = holder.baseUrl;
					Objects.requireNonNull(baseUrl, "baseUrl == null");
					HttpUrl url = HttpUrl.get(baseUrl);
					List<String> segments = url.pathSegments();
					// A trailing slash leaves an empty last segment: ".../tv/public/" passes,
					// ".../tv/public" throws.
					if (!"".equals(segments.get(segments.size() - 1)))
					{
						String message = "baseUrl must end in /: " + url;
						throw new IllegalArgumentException(message);
					}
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
					// Registers the logger as an interceptor before the client is built.
					return (T) new OkHttpClient.Builder().addInterceptor(logger).build();
				}
				case 4: // HttpLoggingInterceptor
				{
					ExecutorService executor = AppModule.EXECUTOR;
					HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
					logger.setLevel(HttpLoggingInterceptor.Level.BODY);
					return (T) logger;
				}
				case 5: // AppDataBase
				{
					Context context = singletonImpl.applicationContextModule.context;
					// A missing application context fails here with NullPointerException rather
					// than reaching the database factory.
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
						// Re-read under the lock so a thread that lost the race reuses the
						// instance the winner stored instead of creating a second one.
						synchronized (AppDataBase.lock)
						{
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
