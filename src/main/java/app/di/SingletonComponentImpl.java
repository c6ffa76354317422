package app.di;

import android.content.Context;

import api.Api;

import app.jsonconverter.JsonConverterFactory;

import appmodule.ContextModule;

import collect.FixedCollection;
import collect.FixedSet;

import com.jalrara.india.data.models.BaseUrlHolder;
import com.jalrara.india.db.AppDataBase;

import data.repository.DataRepository;

import exclusion.FieldExcluder;

import http.HttpClient;
import http.Url;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import json.JsonMapper;
import json.LongPolicy;
import json.NamingPolicy;
import json.NumberPolicy;

import logging.RequestLogger;

import modules.AppModule;

import provide.ValueProvider;

import rest.DefaultConverters;
import rest.ExecutorAdapterFactory;
import rest.FutureAdapterFactory;
import rest.OptionalConverters;
import rest.ProxyHandler;
import rest.RestClient;
import rest.ResultAdapter;
import rest.RuntimePlatform;

import scoping.CachingProvider;

import sqltypes.SqlSupport;

public final class SingletonComponentImpl extends ServiceBaseComponent
{
	public final ContextModule applicationContextModule;
	public final SingletonComponentImpl self = this;

	public ValueProvider<BaseUrlHolder> baseUrlHolder;
	public ValueProvider<RequestLogger> loggingInterceptor;
	public ValueProvider<HttpClient> okHttpClient;
	public ValueProvider<RestClient> retrofit;
	public ValueProvider<Api> apiService;
	public ValueProvider<AppDataBase> appDatabase;
	public ValueProvider<DataRepository> repository;

	public SingletonComponentImpl(ContextModule applicationContextModule)
	{
		this.applicationContextModule = applicationContextModule;
		// All seven fields must be assigned before any get(): providers look each other up through
		// these fields at call time, so assignment order here is free.
		this.baseUrlHolder = CachingProvider.wrap(new SwitchingProvider<BaseUrlHolder>(this, 0));
		this.loggingInterceptor = CachingProvider.wrap(new SwitchingProvider<RequestLogger>(this, 4));
		this.okHttpClient = CachingProvider.wrap(new SwitchingProvider<HttpClient>(this, 3));
		this.retrofit = CachingProvider.wrap(new SwitchingProvider<RestClient>(this, 2));
		this.apiService = CachingProvider.wrap(new SwitchingProvider<Api>(this, 1));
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
	 * One binding per id: 0 BaseUrlHolder, 1 Api, 2 RestClient, 3 HttpClient, 4 RequestLogger, 5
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
				case 1: // Api
				{
					// Api pulls RestClient, which in turn pulls HttpClient and BaseUrlHolder.
					RestClient restClient = singletonImpl.retrofit.get();
					ExecutorService executor = AppModule.EXECUTOR;
					if (!Api.class.isInterface())
					{
						throw new IllegalArgumentException("API declarations must be interfaces.");
					}
					ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
					deque.add(Api.class);
					// Breadth-first walk over Api and all its superinterfaces; any generic one is
					// rejected, naming Api when the offender is a parent.
					while (!deque.isEmpty())
					{
						Class<?> candidate = deque.removeFirst();
						if (candidate.getTypeParameters().length != 0)
						{
							StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
							builder.append(candidate.getName());
							if (candidate != Api.class)
							{
								builder.append(" which is an interface of ");
								builder.append(Api.class.getName());
							}
							String message = builder.toString();
							throw new IllegalArgumentException(message);
						}
						Collections.addAll(deque, candidate.getInterfaces());
					}
					// With eager validation every declared method is parsed now, so a bad
					// declaration fails at creation; static methods, and default ones where
					// supported, are skipped.
					if (restClient.eagerValidation)
					{
						RuntimePlatform platform = RuntimePlatform.CURRENT;
						for (Method method : Api.class.getDeclaredMethods())
						{
							if (!(platform.supportsDefaults && method.isDefault())
									&& !Modifier.isStatic(method.getModifiers()))
							{
								restClient.loadMethod(method);
							}
						}
					}
					Object api = Proxy.newProxyInstance(Api.class.getClassLoader(), new Class[]{Api.class},
							new ProxyHandler(restClient));
					return (T) api;
				}
				case 2: // RestClient
				{
					HttpClient client = singletonImpl.okHttpClient.get();
					BaseUrlHolder holder = singletonImpl.baseUrlHolder.get();
					ExecutorService executor = AppModule.EXECUTOR;
					RuntimePlatform platform = RuntimePlatform.CURRENT;
					ArrayList converterFactories = new ArrayList<>();
					ArrayList adapterFactories = new ArrayList<>();
					String baseUrl = holder.baseUrl;
					Objects.requireNonNull(baseUrl, "baseUrl == null");
					Url.Builder urlBuilder = new Url.Builder();
					urlBuilder.parse(null, baseUrl);
					Url url = urlBuilder.build();
					List<String> segments = url.pathSegments;
					// A trailing slash leaves an empty last segment: ".../tv/public/" passes,
					// ".../tv/public" throws.
					if (!"".equals(segments.get(segments.size() - 1)))
					{
						String message = "baseUrl must end in /: " + url;
						throw new IllegalArgumentException(message);
					}
					FieldExcluder excluder = FieldExcluder.DEFAULT;
					LongPolicy longPolicy = LongPolicy.DEFAULT;
					NamingPolicy namingPolicy = NamingPolicy.IDENTITY;
					HashMap typeAdapters = new HashMap<>();
					ArrayList factories = new ArrayList<>();
					ArrayList hierarchyFactories = new ArrayList<>();
					NumberPolicy objectPolicy = NumberPolicy.DOUBLE;
					NumberPolicy numberPolicy = NumberPolicy.LAZILY_PARSED_NUMBER;
					LinkedList filters = new LinkedList<>();
					// Both lists are empty here, so capacity is 0 + 0 + 3 = 3 and allFactories
					// ends up empty.
					int size = factories.size();
					int capacity = hierarchyFactories.size() + size + 3;
					ArrayList allFactories = new ArrayList<>(capacity);
					allFactories.addAll(factories);
					// Order matters: plain factories reversed first, then hierarchy factories
					// reversed.
					Collections.reverse(allFactories);
					ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
					Collections.reverse(reversedHierarchy);
					allFactories.addAll(reversedHierarchy);
					boolean sqlSupported = SqlSupport.SUPPORTED;
					// The mapper receives copies, so later changes to these locals do not reach
					// it.
					HashMap typeAdaptersCopy = new HashMap<>(typeAdapters);
					ArrayList factoriesCopy = new ArrayList<>(factories);
					ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
					ArrayList filtersCopy = new ArrayList<>(filters);
					JsonMapper mapper = new JsonMapper(excluder, namingPolicy, typeAdaptersCopy, true, true, true,
							longPolicy, factoriesCopy, hierarchyCopy, allFactories, objectPolicy, numberPolicy,
							filtersCopy);
					converterFactories.add(new JsonConverterFactory(mapper));
					Executor callbackExecutor = platform.callbackExecutor();
					ArrayList adapters = new ArrayList<>(adapterFactories);
					ExecutorAdapterFactory executorFactory = new ExecutorAdapterFactory(callbackExecutor);
					int defaultsSupported = platform.supportsDefaults ? 1 : 0;
					// Adapter order: caller adapters, then the future adapter when defaults are
					// supported, then the executor adapter.
					adapters.addAll(defaultsSupported != 0
							? Arrays.asList(new ResultAdapter.Factory[]{FutureAdapterFactory.INSTANCE, executorFactory})
							: Collections.singletonList(executorFactory));
					// DefaultConverters, JSON, then Optional if supported: capacity 3 with
					// default-method support, 2 without.
					int converterCapacity = converterFactories.size() + 1 + defaultsSupported;
					ArrayList converters = new ArrayList<>(converterCapacity);
					converters.add(new DefaultConverters());
					converters.addAll(converterFactories);
					converters.addAll(defaultsSupported != 0
							? Collections.singletonList(OptionalConverters.INSTANCE)
							: Collections.emptyList());
					List converterList = Collections.unmodifiableList(converters);
					List adapterList = Collections.unmodifiableList(adapters);
					return (T) new RestClient(client, url, converterList, adapterList, callbackExecutor);
				}
				case 3: // HttpClient
				{
					RequestLogger logger = singletonImpl.loggingInterceptor.get();
					ExecutorService executor = AppModule.EXECUTOR;
					HttpClient.Builder clientBuilder = new HttpClient.Builder();
					// Registers the logger as an interceptor before the client is built.
					clientBuilder.interceptors.add(logger);
					return (T) new HttpClient(clientBuilder);
				}
				case 4: // RequestLogger
				{
					ExecutorService executor = AppModule.EXECUTOR;
					RequestLogger logger = new RequestLogger(0);
					logger.level = 4;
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
