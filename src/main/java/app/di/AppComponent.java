package app.di;

import ai.ralrevia.app.ViraApp;
import ai.ralrevia.app.features.talravio.data.TalravioRepository;
import ai.ralrevia.app.features.config.data.ConfigDataHelper;
import ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageProcessor;
import ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageSender;
import ai.ralrevia.app.features.login.data.LoginRemoteDataSource;
import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository;
import ai.ralrevia.app.features.palette.home.data.PaletteHomeRepository;
import ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectRepository;
import ai.ralrevia.app.utils.common.notification.NotificationEventReceiver;
import ai.ralrevia.app.utils.data.AddTokenAndSystemInterceptor;
import ai.ralrevia.app.utils.data.db.ViraDb;
import ai.ralrevia.app.utils.ui.initializers.SentryInitializer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.actions.ContextAction;
import app.analytics.AnalyticsSender;
import app.analytics.FirebaseAnalyticsSender;
import app.analytics.AnalyticsHolder;
import app.auth.InvalidTokenEvents;
import app.talravio.TalravioApi;
import app.talravio.TalravioDao;
import app.talravio.data.TalravioRemoteDataSource;
import app.talravio.data.TalravioTracker;
import app.talravio.local.TalravioLocalDataSource;
import app.background.BackgroundTaskHelper;
import app.callbacks.IndexedCallback;
import app.callbacks.IndexedSupplier;
import app.checks.ProvisionChecks;
import app.common.ContextCallback;
import app.common.Providers;
import app.config.dao.ConfigApi;
import app.config.ConfigDao;
import app.config.dao.ConfigLocalDataSource;
import app.config.dao.ConfigManager;
import app.config.dao.ConfigRemoteDataSource;
import app.config.ConfigRepository;
import app.context.ContextUtils;
import app.conversation.ConversationDao;
import app.conversation.ConversationLocalDataSource;
import app.conversation.ConversationRemoteDataSource;
import app.conversation.ConversationRepository;
import app.coroutines.ScopeHandle;
import app.meltevex.MeltevexApi;
import app.meltevex.MeltevexDao;
import app.meltevex.MeltevexLocalDataSource;
import app.meltevex.MeltevexLocalHelper;
import app.meltevex.MeltevexRemoteDataSource;
import app.meltevex.MeltevexRepository;
import app.meltevex.MeltevexSyncManager;
import app.meltevex.media.MeltevexMediaHelper;
import app.datastore.StoreMigrationStep;
import app.datastore.TypedStore;
import app.datastore.TypedStoreFactory;
import app.datastore.TypedStoreImpl;
import app.datastore.handlers.NoOpCorruptionHandler;
import app.datastore.storage.FileStorage;
import app.db.AppDatabase;
import app.db.DatabaseBuilders;
import app.db.migrations.LatestMigration;
import app.db.migrations.Migration10To11;
import app.db.migrations.Migration11To12;
import app.db.migrations.Migration12To13;
import app.db.migrations.Migration13To14;
import app.db.migrations.Migration1To2;
import app.db.migrations.Migration2To3;
import app.db.migrations.Migration3To4;
import app.db.migrations.Migration4To5;
import app.db.migrations.Migration5To6;
import app.db.migrations.Migration6To7;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;
import app.db.migrations.Migration9To10;
import app.debug.HttpInspectorInterceptor;
import app.di.lazy.LazyValue;
import app.di.module.AppContextModule;
import app.di.provider.CachingProviders;
import app.di.provider.DelegatingProvider;
import app.di.provider.InstanceProvider;
import app.di.provider.SingleCachingProviders;
import app.files.FileCache;
import app.files.FileDownloader;
import app.files.FileOperationHelper;
import app.firebase.FirebaseAppHandle;
import app.function.Supplier;
import app.gallery.FileCacheHelper;
import app.melririx.MelririxApi;
import melririx.MelririxDao;
import melririx.MelririxRemoteDataSource;
import melririx.MelririxRepository;
import melririx.MelririxTracker;
import app.melririx.local.MelririxLocalDataSource;
import app.handlers.ContextHandler;
import app.home.HomeWebBannerManager;
import app.home.data.HomeDao;
import app.home.data.HomeRepository;
import app.home.local.HomeLocalDataSource;
import app.http.WebClient;
import app.http.WebClients;
import app.http.engine.OkHttpEngineFactory;
import app.cyraro.data.CyraroApi;
import app.cyraro.CyraroDao;
import app.cyraro.data.CyraroLocalDataSource;
import app.cyraro.data.CyraroRemoteDataSource;
import app.cyraro.data.CyraroRepository;
import app.cyraro.RandomPromptGenerator;
import app.io.FileSystems;
import app.io.StorageFileSystem;
import app.lifecycle.LifecycleScopes;
import app.login.LoginApi;
import app.login.LoginLocalDataSource;
import app.login.LoginRepository;
import app.network.result.ResultCallAdapterFactory;
import app.ui3.OnboardingHelper;
import app.palette.PaletteActiveState;
import app.editing.pipeline.PaletteActiveStateManager;
import app.palette.active.PaletteActiveStateMigration;
import app.palette.active.PaletteActiveStateSerializer;
import app.palette.active.PaletteScreenStores;
import app.palette.changebackground.PaletteChangeBackgroundActionSerializer;
import app.palette.changebackground.PaletteChangeBackgroundActionState;
import app.proto.PaletteChangeBackgroundApi;
import app.proto.PaletteChangeBackgroundDao;
import app.palette.changebackground.PaletteChangeBackgroundHelper;
import app.proto.PaletteChangeBackgroundLocalDataSource;
import app.proto.PaletteChangeBackgroundRemoteDataSource;
import app.palette.changebackground.PaletteChangeBackgroundStartSerializer;
import app.palette.changebackground.PaletteChangeBackgroundStartState;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenStore;
import app.palette.requests.PaletteChangeBackgroundRequestHandler;
import app.palette.background.PaletteChangeBackgroundStartScreenStore;
import palette2.PaletteChooseResultRemoteDataSource;
import palette2.PaletteChooseResultRepository;
import app.palette.data.PaletteEnhancementApi;
import app.palette.enhancement.PaletteEnhancementDao;
import app.palette.data.PaletteEnhancementLocalDataSource;
import app.palette.enhancement.PaletteEnhancementMigration;
import app.palette.enhancement.PaletteEnhancementRemoteDataSource;
import app.palette.data.PaletteEnhancementRepository;
import app.palette.enhancement.PaletteEnhancementSerializer;
import app.palette.enhancement.PaletteEnhancementState;
import app.lifecycle.PaletteEnhancementRequestManager;
import palette.enhancement.start.PaletteEnhancementStartScreenStore;
import app.palette.removebackground.RemoveBackgroundApi;
import app.palette.removebackground.RemoveBackgroundDao;
import app.palette.removebackground.RemoveBackgroundRemoteDataSource;
import dao.RemoveBackgroundRepository;
import app.palette.removebackground.local.RemoveBackgroundLocalDataSource;
import palette.removeBackground.RemoveBackgroundRequestManager;
import app.palette.removeobject.PaletteRemoveObjectApi;
import app.palette.removeobject.PaletteRemoveObjectDao;
import palette.removeobject.data.PaletteRemoveObjectLocalDataSource;
import palette.removeobject.data.PaletteRemoveObjectRemoteDataSource;
import app.palette.removeobject.PaletteRemoveObjectStartSerializer;
import app.palette.removeobject.PaletteRemoveObjectStartState;
import app.palette.tracking.PaletteRemoveObjectRequestManager;
import app.palette.removeobject.start.PaletteRemoveObjectStartScreenStore;
import app.palette.state.PaletteStateHelper;
import app.palette.state.PaletteStateHolder;
import palette.stylization.data.PaletteStylizationApi;
import palette.stylization.data.PaletteStylizationDao;
import palette.stylization.data.PaletteStylizationLocalDataSource;
import app.palette.stylization.PaletteStylizationMigration;
import palette.stylization.data.PaletteStylizationRemoteDataSource;
import palette.stylization.data.PaletteStylizationRepository;
import app.palette.stylization.PaletteStylizationSerializer;
import app.palette.stylization.PaletteStylizationState;
import app.palette.stylization.PaletteStylizationRequestManager;
import app.ui.screen2.PaletteStylizationStartScreenStore;
import app.prefs.KeyedPreferenceHelper;
import app.prefs.PreferenceKey;
import app.preferences.PreferenceValues;
import app.preferences.PreferencesFileSerializer;
import app.preferences.PreferencesStoreWrapper;
import app.producers.ContextFileProducer;
import app.ratelimit.RateLimitConfig;
import app.utils.ratelimit.RateLimiter;
import app.security.SecretKeyRef;
import app.security.SecurePreferences;
import app.sse.ClientEventSourceFactory;
import initializers.ContextHolder;
import initializers.MeltevexInitializer;
import initializers.TrackersHolder;
import app.support.ClientEngineConfig;
import app.support.ConversationHelper;
import app.tasks.ContextTask;
import app.ui.helpers.UiComponentHelper;
import app.ui.helpers.UiContextHelper;
import app.util.CollectionHelpers;
import app.utils.data.CustomTimeoutInterceptor;
import app.utils.data.InvalidTokenInterceptor;
import app.utils.data.JsonFileReader;
import app.utils.data.NetworkHandler;
import app.utils.data.NetworkStatusTracker;
import app.utils.data.OnboardingPreferencesMigration;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.sse.EventSource;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppComponent extends ViraComponentBase {
    public final AppComponent self = this;
    public final AppContextModule appContextModule;
    public final InstanceProvider<SentryInitializer> sentryInitializerProvider;
    public final InstanceProvider<SharedPreferences> encryptedPreferencesProvider;
    public final SwitchingProvider fileCacheProvider;
    public final InstanceProvider<ViraDb> dbProvider;
    public final InstanceProvider<SharedPreferences> migrationsPreferencesProvider;
    public final InstanceProvider<TypedStore<PaletteActiveState>> paletteActiveStateStoreProvider;
    public final InstanceProvider<TypedStore<PaletteEnhancementState>> paletteEnhancementStateStoreProvider;
    public final InstanceProvider<PaletteEnhancementStartScreenStore> paletteEnhancementStartScreenStoreProvider;
    public final InstanceProvider<TypedStore<PaletteStylizationState>> paletteStylizationStateStoreProvider;
    public final InstanceProvider<PaletteStylizationStartScreenStore> paletteStylizationStartScreenStoreProvider;
    public final InstanceProvider<TypedStore<PaletteChangeBackgroundStartState>> changeBackgroundStartStateStoreProvider;
    public final InstanceProvider<PaletteChangeBackgroundStartScreenStore> changeBackgroundStartScreenStoreProvider;
    public final InstanceProvider<TypedStore<PaletteChangeBackgroundActionState>> changeBackgroundActionStateStoreProvider;
    public final InstanceProvider<PaletteChangeBackgroundActionScreenStore> changeBackgroundActionScreenStoreProvider;
    public final InstanceProvider<TypedStore<PaletteRemoveObjectStartState>> removeObjectStartStateStoreProvider;
    public final InstanceProvider<PaletteRemoveObjectStartScreenStore> removeObjectStartScreenStoreProvider;
    public final InstanceProvider<PaletteScreenStores> paletteScreenStoresProvider;
    public final InstanceProvider<PaletteActiveStateManager> paletteActiveStateManagerProvider;
    public final DelegatingProvider retrofitProvider;
    public final InstanceProvider<Moshi> moshiProvider;
    public final SwitchingProvider networkHandlerProvider;
    public final SwitchingProvider loginRepositoryProvider;
    public final InstanceProvider<AddTokenAndSystemInterceptor> addTokenAndSystemInterceptorProvider;
    public final InstanceProvider<InvalidTokenEvents> invalidTokenEventsProvider;
    public final InstanceProvider<InvalidTokenInterceptor> invalidTokenInterceptorProvider;
    public final InstanceProvider<HttpInspectorInterceptor> inspectorInterceptorProvider;
    public final InstanceProvider<OkHttpClient> okHttpClientProvider;
    public final InstanceProvider<WebClient> webClientProvider;
    public final SwitchingProvider applicationProvider;
    public final InstanceProvider<FileDownloader> fileDownloaderProvider;
    public final InstanceProvider<TalravioDao> talravioDaoProvider;
    public final SwitchingProvider fileOperationHelperProvider;
    public final InstanceProvider<NetworkStatusTracker> networkStatusTrackerProvider;
    public final InstanceProvider<KeyedPreferenceHelper.Factory> keyedPreferenceHelperFactoryProvider;
    public final InstanceProvider<SharedPreferences> rateLimiterPreferencesProvider;
    public final InstanceProvider<SharedPreferences> configPreferencesProvider;
    public final InstanceProvider<ConfigRepository> configRepositoryProvider;
    public final InstanceProvider<RateLimiter.Factory> rateLimiterFactoryProvider;
    public final InstanceProvider<TalravioRepository> talravioRepositoryProvider;
    public final InstanceProvider<TalravioTracker> talravioTrackerProvider;
    public final InstanceProvider<MelririxDao> melririxDaoProvider;
    public final InstanceProvider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final InstanceProvider<FirebaseAnalyticsSender> analyticsSenderProvider;
    public final InstanceProvider<MelririxRepository> melririxRepositoryProvider;
    public final InstanceProvider<MelririxTracker> melririxTrackerProvider;
    public final InstanceProvider<TrackersHolder> trackersHolderProvider;
    public final InstanceProvider<MeltevexMediaHelper> meltevexMediaHelperProvider;
    public final InstanceProvider<MeltevexSyncManager> meltevexSyncManagerProvider;
    public final InstanceProvider<MeltevexRepository> meltevexRepositoryProvider;
    public final InstanceProvider<MeltevexInitializer> meltevexInitializerProvider;
    public final SwitchingProvider contextHolderProvider;
    public final InstanceProvider<ConfigManager> configManagerProvider;
    public final InstanceProvider<ConversationDao> conversationDaoProvider;
    public final InstanceProvider<ConversationRepository> conversationRepositoryProvider;
    public final InstanceProvider<EventSource.Factory> eventSourceFactoryProvider;
    public final InstanceProvider<MeltevexMessageProcessor.Factory> meltevexMessageProcessorFactoryProvider;
    public final InstanceProvider<MeltevexMessageSender.Factory> meltevexMessageSenderFactoryProvider;
    public final InstanceProvider<CyraroDao> cyraroDaoProvider;
    public final InstanceProvider<RandomPromptGenerator> randomPromptGeneratorProvider;
    public final InstanceProvider<CyraroRepository> cyraroRepositoryProvider;
    public final InstanceProvider<PaletteChangeBackgroundDao> changeBackgroundDaoProvider;
    public final InstanceProvider<PaletteChangeBackgroundHelper> changeBackgroundHelperProvider;
    public final InstanceProvider<PaletteChangeBackgroundRepository> changeBackgroundRepositoryProvider;
    public final SwitchingProvider fileCacheHelperProvider;
    public final InstanceProvider<TypedStore<PreferenceValues>> onboardingStoreProvider;
    public final InstanceProvider<OnboardingHelper.Factory> onboardingHelperFactoryProvider;
    public final InstanceProvider<SharedPreferences> permissionsPreferencesProvider;
    public final InstanceProvider<PaletteChangeBackgroundRequestHandler> changeBackgroundRequestHandlerProvider;
    public final InstanceProvider<ConversationHelper> conversationHelperProvider;
    public final InstanceProvider<HomeDao> homeDaoProvider;
    public final InstanceProvider<HomeRepository> homeRepositoryProvider;
    public final InstanceProvider<HomeWebBannerManager> homeWebBannerManagerProvider;
    public final InstanceProvider<BackgroundTaskHelper> backgroundTaskHelperProvider;
    public final InstanceProvider<UiContextHelper> uiContextHelperProvider;
    public final InstanceProvider<PaletteStateHolder> paletteStateHolderProvider;
    public final InstanceProvider<RemoveBackgroundDao> removeBackgroundDaoProvider;
    public final InstanceProvider<RemoveBackgroundRepository> removeBackgroundRepositoryProvider;
    public final InstanceProvider<RemoveBackgroundRequestManager> removeBackgroundRequestManagerProvider;
    public final InstanceProvider<PaletteEnhancementDao> enhancementDaoProvider;
    public final InstanceProvider<PaletteEnhancementRepository> enhancementRepositoryProvider;
    public final InstanceProvider<PaletteEnhancementRequestManager> enhancementRequestManagerProvider;
    public final InstanceProvider<PaletteHomeRepository> paletteHomeRepositoryProvider;
    public final InstanceProvider<PaletteRemoveObjectDao> removeObjectDaoProvider;
    public final InstanceProvider<PaletteRemoveObjectRepository> removeObjectRepositoryProvider;
    public final InstanceProvider<PaletteRemoveObjectRequestManager> removeObjectRequestManagerProvider;
    public final InstanceProvider<PaletteStylizationDao> stylizationDaoProvider;
    public final InstanceProvider<PaletteStylizationRepository> stylizationRepositoryProvider;
    public final InstanceProvider<PaletteStylizationRequestManager> stylizationRequestManagerProvider;
    public final InstanceProvider<PaletteChooseResultRepository> chooseResultRepositoryProvider;

    /**
     * Builds every binding provider up front without resolving any instance. Each
     * SwitchingProvider id selects one branch in SwitchingProvider.get, so an id must keep
     * matching the field it is stored in. The order below only matters where a provider is read
     * during construction, which here is the Retrofit delegate.
     */
    public AppComponent(AppContextModule module) {
        appContextModule = module;
        sentryInitializerProvider = Providers.create(this, 0);
        encryptedPreferencesProvider = Providers.create(this, 8);
        fileCacheProvider = new SwitchingProvider<>(this, 9);
        dbProvider = Providers.create(this, 10);
        migrationsPreferencesProvider = Providers.create(this, 13);
        paletteActiveStateStoreProvider = Providers.create(this, 12);
        paletteEnhancementStateStoreProvider = Providers.create(this, 16);
        paletteEnhancementStartScreenStoreProvider = Providers.create(this, 15);
        paletteStylizationStateStoreProvider = Providers.create(this, 18);
        paletteStylizationStartScreenStoreProvider = Providers.create(this, 17);
        changeBackgroundStartStateStoreProvider = Providers.create(this, 20);
        changeBackgroundStartScreenStoreProvider = Providers.create(this, 19);
        changeBackgroundActionStateStoreProvider = Providers.create(this, 22);
        changeBackgroundActionScreenStoreProvider = Providers.create(this, 21);
        removeObjectStartStateStoreProvider = Providers.create(this, 24);
        removeObjectStartScreenStoreProvider = Providers.create(this, 23);
        paletteScreenStoresProvider = Providers.create(this, 14);
        paletteActiveStateManagerProvider = Providers.create(this, 11);
        // Retrofit gets an empty DelegatingProvider first because its SwitchingProvider (id 4) is
        // only created after the OkHttp chain. Bindings created in between can hold this reference
        // and read it later through get().
        this.retrofitProvider = new DelegatingProvider<>();
        moshiProvider = Providers.create(this, 25);
        networkHandlerProvider = new SwitchingProvider<>(this, 26);
        loginRepositoryProvider = new SwitchingProvider<>(this, 7);
        addTokenAndSystemInterceptorProvider = Providers.create(this, 6);
        invalidTokenEventsProvider = Providers.create(this, 28);
        invalidTokenInterceptorProvider = Providers.create(this, 27);
        // The inspector interceptor and the OkHttp client are wrapped by
        // CachingProviders.provider, while the bindings above come from Providers.create. Keep the
        // same wrapper when changing either one.
        inspectorInterceptorProvider = CachingProviders.provider(new SwitchingProvider<>(this, 29));
        okHttpClientProvider = CachingProviders.provider(new SwitchingProvider<>(this, 5));
        // Retrofit is created after its dependants, so it is set into the delegate here
        DelegatingProvider retrofitDelegate = this.retrofitProvider;
        InstanceProvider retrofitInstance = CachingProviders.provider(new SwitchingProvider<>(this, 4));
        if (retrofitDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        retrofitDelegate.delegate = retrofitInstance;
        webClientProvider = Providers.create(this, 31);
        applicationProvider = new SwitchingProvider<>(this, 32);
        fileDownloaderProvider = Providers.create(this, 30);
        talravioDaoProvider = Providers.create(this, 33);
        fileOperationHelperProvider = new SwitchingProvider<>(this, 34);
        networkStatusTrackerProvider = Providers.create(this, 35);
        // Factories wrapped by SingleCachingProviders keep no per-call state; each create call on
        // them resolves its dependencies again.
        keyedPreferenceHelperFactoryProvider = SingleCachingProviders.provider(new SwitchingProvider<>(this, 36));
        rateLimiterPreferencesProvider = Providers.create(this, 38);
        configPreferencesProvider = Providers.create(this, 40);
        configRepositoryProvider = Providers.create(this, 39);
        rateLimiterFactoryProvider = SingleCachingProviders.provider(new SwitchingProvider<>(this, 37));
        talravioRepositoryProvider = Providers.create(this, 3);
        talravioTrackerProvider = Providers.create(this, 2);
        melririxDaoProvider = Providers.create(this, 43);
        firebaseAnalyticsProvider = Providers.create(this, 45);
        analyticsSenderProvider = Providers.create(this, 44);
        melririxRepositoryProvider = Providers.create(this, 42);
        melririxTrackerProvider = Providers.create(this, 41);
        trackersHolderProvider = Providers.create(this, 1);
        meltevexMediaHelperProvider = Providers.create(this, 48);
        meltevexSyncManagerProvider = Providers.create(this, 49);
        meltevexRepositoryProvider = Providers.create(this, 47);
        meltevexInitializerProvider = CachingProviders.provider(new SwitchingProvider<>(this, 46));
        contextHolderProvider = new SwitchingProvider<>(this, 50);
        configManagerProvider = CachingProviders.provider(new SwitchingProvider<>(this, 51));
        conversationDaoProvider = CachingProviders.provider(new SwitchingProvider<>(this, 53));
        conversationRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(this, 52));
        eventSourceFactoryProvider = CachingProviders.provider(new SwitchingProvider<>(this, 54));
        meltevexMessageProcessorFactoryProvider = SingleCachingProviders.provider(new SwitchingProvider<>(this, 55));
        meltevexMessageSenderFactoryProvider = SingleCachingProviders.provider(new SwitchingProvider<>(this, 56));
        cyraroDaoProvider = CachingProviders.provider(new SwitchingProvider<>(this, 58));
        randomPromptGeneratorProvider = CachingProviders.provider(new SwitchingProvider<>(this, 59));
        cyraroRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(this, 57));
        changeBackgroundDaoProvider = CachingProviders.provider(new SwitchingProvider<>(this, 61));
        changeBackgroundHelperProvider = CachingProviders.provider(new SwitchingProvider<>(this, 62));
        changeBackgroundRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(this, 60));
        fileCacheHelperProvider = new SwitchingProvider<>(this, 63);
        onboardingStoreProvider = CachingProviders.provider(new SwitchingProvider<>(this, 65));
        onboardingHelperFactoryProvider = SingleCachingProviders.provider(new SwitchingProvider<>(this, 64));
        permissionsPreferencesProvider = CachingProviders.provider(new SwitchingProvider<>(this, 66));
        changeBackgroundRequestHandlerProvider = CachingProviders.provider(new SwitchingProvider<>(this, 67));
        conversationHelperProvider = CachingProviders.provider(new SwitchingProvider<>(this, 68));
        homeDaoProvider = CachingProviders.provider(new SwitchingProvider<>(this, 70));
        homeRepositoryProvider = CachingProviders.provider(new SwitchingProvider<>(this, 69));
        homeWebBannerManagerProvider = CachingProviders.provider(new SwitchingProvider<>(this, 71));
        backgroundTaskHelperProvider = CachingProviders.provider(new SwitchingProvider<>(this, 72));
        uiContextHelperProvider = CachingProviders.provider(new SwitchingProvider<>(this, 73));
        paletteStateHolderProvider = Providers.create(this, 74);
        removeBackgroundDaoProvider = Providers.create(this, 77);
        removeBackgroundRepositoryProvider = Providers.create(this, 76);
        removeBackgroundRequestManagerProvider = Providers.create(this, 75);
        enhancementDaoProvider = Providers.create(this, 80);
        enhancementRepositoryProvider = Providers.create(this, 79);
        enhancementRequestManagerProvider = Providers.create(this, 78);
        paletteHomeRepositoryProvider = Providers.create(this, 81);
        removeObjectDaoProvider = Providers.create(this, 84);
        removeObjectRepositoryProvider = Providers.create(this, 83);
        removeObjectRequestManagerProvider = Providers.create(this, 82);
        stylizationDaoProvider = Providers.create(this, 87);
        stylizationRepositoryProvider = Providers.create(this, 86);
        stylizationRequestManagerProvider = Providers.create(this, 85);
        chooseResultRepositoryProvider = Providers.create(this, 88);
    }

    /**
     * Sets the analytics sender field on a receiver that the framework constructs, so injection
     * happens through a field and not the constructor.
     */
    @Override
    public final void injectNotificationEventReceiver(NotificationEventReceiver receiver) {
        receiver.analyticsSender = analyticsSenderProvider.get();
    }

    @Override
    public final MeltevexMessageSender.Factory getMeltevexMessageSenderFactory() {
        return meltevexMessageSenderFactoryProvider.get();
    }

    /**
     * A new UiComponentHelper is returned on every call, and each one holds this component.
     */
    @Override
    public final UiComponentHelper getUiComponentHelper() {
        return new UiComponentHelper(self);
    }

    /**
     * Opens the plain "vira" preference file in mode 0, which is Context.MODE_PRIVATE. Every call
     * asks the Context again, and nothing here caches the result.
     */
    public final SharedPreferences getViraPreferences() {
        Context context = (AppContext) appContextModule.applicationContext;
        // Fails fast if the module was built without an application context; the same check guards
        // every other read of applicationContext.
        ProvisionChecks.checkNotNull(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("vira", 0);
        return sharedPreferences;
    }

    @Override
    public final LazyValue<NetworkStatusTracker> lazyNetworkStatusTracker() {
        return CachingProviders.lazy(networkStatusTrackerProvider);
    }

    @Override
    public final LazyValue<AnalyticsSender> lazyAnalyticsSender() {
        return CachingProviders.lazy(analyticsSenderProvider);
    }

    @Override
    public final LazyValue<NetworkHandler> lazyNetworkHandler() {
        return CachingProviders.lazy(networkHandlerProvider);
    }

    @Override
    public final LazyValue<Application> lazyApplication() {
        return CachingProviders.lazy(applicationProvider);
    }

    @Override
    public final LazyValue<CyraroRepository> lazyCyraroRepository() {
        return CachingProviders.lazy(cyraroRepositoryProvider);
    }

    @Override
    public final LazyValue<FileOperationHelper> lazyFileOperationHelper() {
        return CachingProviders.lazy(fileOperationHelperProvider);
    }

    @Override
    public final LazyValue<FileCache> lazyFileCache() {
        return CachingProviders.lazy(fileCacheProvider);
    }

    @Override
    public final RateLimiter.Factory rateLimiterFactory() {
        return rateLimiterFactoryProvider.get();
    }

    /**
     * Populates ViraApp during startup. Sentry, config, preferences, palette state and web client
     * are resolved immediately. The trackers, Meltevex initializer and context holder are handed
     * over as providers, so ViraApp decides when to create them.
     */
    @Override
    public final void injectViraApp(ViraApp app) {
        app.sentryInitializer = sentryInitializerProvider.get();
        app.trackersHolderProvider = trackersHolderProvider;
        app.meltevexInitializerProvider = meltevexInitializerProvider;
        app.contextHolderProvider = contextHolderProvider;
        // The ConfigManager is resolved here only so that it is built at injection time; the local
        // variable is not stored anywhere.
        ConfigManager configManager = configManagerProvider.get();
        app.viraPreferences = getViraPreferences();
        app.encryptedPreferences = encryptedPreferencesProvider.get();
        // Resolving the palette manager builds the whole palette store graph (ids 11 to 24) during
        // app injection.
        PaletteActiveStateManager manager = paletteActiveStateManagerProvider.get();
        AppContext context = (AppContext) appContextModule.applicationContext;
        ProvisionChecks.checkNotNull(context);
        app.paletteStateHelper = new PaletteStateHelper(manager, context);
        app.webClient = webClientProvider.get();
    }

    /**
     * Builds a new MeltevexLocalDataSource on every call, with no caching. Callers that call it
     * twice get two separate instances over the same database and preferences.
     */
    @Override
    public final MeltevexLocalDataSource getMeltevexLocalDataSource() {
        ViraDb db = dbProvider.get();
        MeltevexDao dao = db.meltevexDao();
        ProvisionChecks.checkNotNull(dao);
        SharedPreferences preferences = getViraPreferences();
        // The database provider is read a second time; this passes the database object itself in
        // addition to its DAO.
        ViraDb db1 = dbProvider.get();
        AppContext context = (AppContext) appContextModule.applicationContext;
        ProvisionChecks.checkNotNull(context);
        KeyedPreferenceHelper.Factory factory = keyedPreferenceHelperFactoryProvider.get();
        return new MeltevexLocalDataSource(dao, preferences, db1, context, factory);
    }

    @Override
    public final LoginRepository getLoginRepository() {
        return (LoginRepository) loginRepositoryProvider.get();
    }

    @Override
    public final LazyValue<ConversationRepository> lazyConversationRepository() {
        return CachingProviders.lazy(conversationRepositoryProvider);
    }

    /**
     * Creates a new Retrofit API proxy and remote data source on every call.
     */
    @Override
    public final MeltevexRemoteDataSource getMeltevexRemoteDataSource() {
        // Reads Retrofit through the delegate. If this runs before the constructor has assigned
        // the delegate, the delegate is still null.
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        Object api = retrofit.create(MeltevexApi.class);
        MeltevexApi meltevexApi = (MeltevexApi) api;
        FileDownloader downloader = fileDownloaderProvider.get();
        return new MeltevexRemoteDataSource(meltevexApi, downloader);
    }

    @Override
    public final LazyValue<FileCacheHelper> lazyFileCacheHelper() {
        return CachingProviders.lazy(fileCacheHelperProvider);
    }

    @Override
    public final OnboardingHelper.Factory getOnboardingHelperFactory() {
        return onboardingHelperFactoryProvider.get();
    }

    @Override
    public final LazyValue<PaletteChangeBackgroundRepository> lazyPaletteChangeBackgroundRepository() {
        return CachingProviders.lazy(changeBackgroundRepositoryProvider);
    }

    @Override
    public final AnalyticsSender getAnalyticsSender() {
        return analyticsSenderProvider.get();
    }

    @Override
    public final KeyedPreferenceHelper.Factory keyedPreferenceHelperFactory() {
        return keyedPreferenceHelperFactoryProvider.get();
    }

    @Override
    public final MeltevexMessageProcessor.Factory getMeltevexMessageProcessorFactory() {
        return meltevexMessageProcessorFactoryProvider.get();
    }

    @Override
    public final RateLimiter.Factory getRateLimiterFactory() {
        return rateLimiterFactoryProvider.get();
    }

    @Override
    public final NetworkHandler getNetworkHandler() {
        return (NetworkHandler) networkHandlerProvider.get();
    }

    @Override
    public final Context getContext() {
        AppContext context = (AppContext) appContextModule.applicationContext;
        ProvisionChecks.checkNotNull(context);
        return context;
    }

    @Override
    public final SharedPreferences getEncryptedPreferences() {
        return encryptedPreferencesProvider.get();
    }

    @Override
    public final EventSource.Factory getEventSourceFactory() {
        return eventSourceFactoryProvider.get();
    }

    @Override
    public final KeyedPreferenceHelper.Factory getKeyedPreferenceHelperFactory() {
        return keyedPreferenceHelperFactoryProvider.get();
    }

    @Override
    public final NetworkStatusTracker getNetworkStatusTracker() {
        return networkStatusTrackerProvider.get();
    }

    /** Creates the binding selected by {@code id}. */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        /**
         * Builds the instance for this provider's id. Reads of other providers may recurse back
         * into this method with a different id, so a new dependency must not close a cycle unless
         * one side is taken lazily, as id 6 does.
         */
        @Override
        public final T get() {
            try {
                switch (id) {
                    case 0:
                        {
                            // The companion is read and not used; any static initialization of
                            // SentryInitializer runs before the constructor.
                            Object companion = SentryInitializer.Companion;
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new SentryInitializer(context);
                        }
                    case 1:
                        {
                            // The trackers holder pulls in the full Talravio and Melririx repository
                            // graphs, including Retrofit and the database.
                            TalravioTracker talravioTracker = component.talravioTrackerProvider.get();
                            MelririxTracker melririxTracker = component.melririxTrackerProvider.get();
                            return (T) new TrackersHolder(talravioTracker, melririxTracker);
                        }
                    case 2:
                        {
                            TalravioRepository repository = component.talravioRepositoryProvider.get();
                            return (T) new TalravioTracker(repository);
                        }
                    case 3:
                        {
                            // component1 and component2 are the same component; the aliases only
                            // group the remote and local sub-graphs.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(TalravioApi.class);
                            TalravioApi talravioApi = (TalravioApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            TalravioRemoteDataSource remoteDataSource = new TalravioRemoteDataSource(talravioApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            TalravioDao dao = component2.talravioDaoProvider.get();
                            TalravioLocalDataSource localDataSource = new TalravioLocalDataSource(db, dao);
                            // FileDownloader is resolved twice in this branch: once for the remote
                            // data source and once for the repository itself.
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component.fileOperationHelperProvider.get();
                            FileDownloader downloader1 = component.fileDownloaderProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            KeyedPreferenceHelper.Factory preferenceHelperFactory = component.keyedPreferenceHelperFactoryProvider.get();
                            RateLimiter.Factory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new TalravioRepository(remoteDataSource, localDataSource, fileOperationHelper, downloader1,
                                    networkHandler, networkStatusTracker, context, preferenceHelperFactory, rateLimiterFactory);
                        }
                    case 4:
                        {
                            // Retrofit is built on the shared OkHttp client (id 5), so every API
                            // proxy made from it goes through the same interceptor chain and
                            // timeouts.
                            OkHttpClient client = component.okHttpClientProvider.get();
                            Moshi moshi = component.moshiProvider.get();
                            // Every Retrofit API in this component resolves relative paths against
                            // this single base URL; it must end with "/" for Retrofit to accept
                            // it.
                            Retrofit retrofit = new Retrofit.Builder().baseUrl("https://gateway.example/")
                                    .client(client).addCallAdapterFactory(new ResultCallAdapterFactory())
                                    .addConverterFactory(MoshiConverterFactory.create(moshi)).build();
                            return (T) retrofit;
                        }
                    case 5:
                        {
                            // The logging interceptor is created at level NONE, so as configured
                            // here it records nothing.
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            interceptor.level(HttpLoggingInterceptor.Level.NONE);
                            AddTokenAndSystemInterceptor tokenInterceptor = component.addTokenAndSystemInterceptorProvider.get();
                            InvalidTokenInterceptor invalidTokenInterceptor = component.invalidTokenInterceptorProvider.get();
                            CustomTimeoutInterceptor timeoutInterceptor = new CustomTimeoutInterceptor();
                            HttpInspectorInterceptor inspectorInterceptor = component.inspectorInterceptorProvider.get();
                            // Application interceptors run in the order they are added: custom
                            // timeout, then invalid-token handling, then the inspector. Network
                            // interceptors run only for requests that reach the network: the token
                            // interceptor is added before logging, so logging sees the headers it
                            // adds.
                            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(timeoutInterceptor)
                                    .addNetworkInterceptor(tokenInterceptor).addNetworkInterceptor(interceptor)
                                    .addInterceptor(invalidTokenInterceptor).addInterceptor(inspectorInterceptor);
                            // Read and write timeouts are 60 seconds and the connect timeout is 30
                            // seconds, unless CustomTimeoutInterceptor overrides them per call.
                            TimeUnit unit = TimeUnit.SECONDS;
                            OkHttpClient client = builder.readTimeout(60L, unit).writeTimeout(60L, unit)
                                    .connectTimeout(30L, unit).build();
                            ProvisionChecks.checkNotNull(client);
                            return (T) client;
                        }
                    // The interceptor receives LoginRepository lazily. LoginRepository (id 7)
                    // needs Retrofit, Retrofit needs the OkHttp client (id 5), and the client
                    // needs this interceptor. An eager get() here would recurse without end.
                    case 6:
                        {
                            LazyValue loginRepository = CachingProviders.lazy(component.loginRepositoryProvider);
                            return (T) new AddTokenAndSystemInterceptor(loginRepository);
                        }
                    // Login's local source holds the encrypted and plain preferences, the file
                    // cache, the database, the palette manager and the screen stores, so building
                    // LoginRepository also builds the palette store graph.
                    case 7:
                        {
                            AppComponent component1 = component;
                            SharedPreferences preferences = component1.encryptedPreferencesProvider.get();
                            SharedPreferences preferences1 = component1.getViraPreferences();
                            FileCache fileCache = (FileCache) component1.fileCacheProvider.get();
                            ViraDb db = component1.dbProvider.get();
                            PaletteActiveStateManager manager = component1.paletteActiveStateManagerProvider.get();
                            PaletteScreenStores screenStores = component1.paletteScreenStoresProvider.get();
                            LoginLocalDataSource localDataSource = new LoginLocalDataSource(preferences, preferences1, fileCache, db, manager, screenStores);
                            AppComponent component2 = component;
                            // Needs Retrofit, so it must not be resolved eagerly while the OkHttp
                            // client is still being built; id 6 takes it lazily for that reason.
                            Retrofit retrofit = (Retrofit) component2.retrofitProvider.get();
                            Object api = retrofit.create(LoginApi.class);
                            LoginApi loginApi = (LoginApi) api;
                            Moshi moshi = component2.moshiProvider.get();
                            LoginRemoteDataSource source = new LoginRemoteDataSource(loginApi, moshi);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new LoginRepository(localDataSource, source, networkHandler);
                        }
                    // Encrypted preferences named "e-vira", with a key built from the default
                    // scheme. The same pattern is used for ids 13, 38, 40 and 66, each with its
                    // own file name, so their contents are kept separate.
                    case 8:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "e-vira", builder.build());
                        }
                    case 9:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new FileCache(context);
                        }
                    // Opens the "vira.db" Room-style database.
                    case 10:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            // Migrations form an unbroken chain from version 1 to 14, each built
                            // with its own from and to numbers, followed by LatestMigration. A new
                            // schema version needs a new step added at the end of this chain.
                            AppDatabase.Builder builder = DatabaseBuilders.builder(context, ViraDb.class, "vira.db");
                            builder.addMigration(new Migration1To2(1, 2));
                            builder.addMigration(new Migration2To3(2, 3));
                            builder.addMigration(new Migration3To4(3, 4));
                            builder.addMigration(new Migration4To5(4, 5));
                            builder.addMigration(new Migration5To6(5, 6));
                            builder.addMigration(new Migration6To7(6, 7));
                            builder.addMigration(new Migration7To8(7, 8));
                            builder.addMigration(new Migration8To9(8, 9));
                            builder.addMigration(new Migration9To10(9, 10));
                            builder.addMigration(new Migration10To11(10, 11));
                            builder.addMigration(new Migration11To12(11, 12));
                            builder.addMigration(new Migration12To13(12, 13));
                            builder.addMigration(new Migration13To14(13, 14));
                            builder.addMigration(new LatestMigration());
                            // With requireMigration off and destructive migration on, a version
                            // jump that the chain cannot cover lets the builder recreate the
                            // database instead of failing, and existing rows are dropped.
                            builder.requireMigration = false;
                            builder.allowDestructiveMigration = true;
                            return (T) builder.build();
                        }
                    // The active-state manager and login's local data source share the same store
                    // and screen-store bindings through their providers.
                    case 11:
                        {
                            TypedStore<PaletteActiveState> store = component.paletteActiveStateStoreProvider.get();
                            PaletteScreenStores screenStores = component.paletteScreenStoresProvider.get();
                            return (T) new PaletteActiveStateManager(store, screenStores);
                        }
                    case 12:
                        {
                            // The context is checked twice, once for the store callback and once
                            // for the migration. Both come from the same module field.
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            AppComponent component1 = component;
                            AppContext context1 = (AppContext) component1.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context1);
                            // The migration reads the separate "vira-migrations" encrypted
                            // preferences (id 13).
                            SharedPreferences preferences = component1.migrationsPreferencesProvider.get();
                            PaletteActiveStateMigration migration = new PaletteActiveStateMigration(preferences, context1);
                            // The palette active-state store runs one migration. The first
                            // argument is the serializer, the third is an id-tagged callback
                            // holding the context, and the last argument is 10; stores 16 and 18
                            // pass the same values.
                            return (T) TypedStoreFactory.create(PaletteActiveStateSerializer.INSTANCE, CollectionHelpers.listOf(migration),
                                    new ContextTask(19, context), 10);
                        }
                    case 13:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-migrations", builder.build());
                        }
                    // Groups the five palette screen stores. Each one is built from its own typed
                    // store: 15 from 16, 17 from 18, 19 from 20, 21 from 22, and 23 from 24.
                    case 14:
                        {
                            PaletteEnhancementStartScreenStore enhancementStore = component.paletteEnhancementStartScreenStoreProvider.get();
                            PaletteStylizationStartScreenStore stylizationStore = component.paletteStylizationStartScreenStoreProvider.get();
                            PaletteChangeBackgroundStartScreenStore changeBackgroundStartStore = component.changeBackgroundStartScreenStoreProvider.get();
                            PaletteChangeBackgroundActionScreenStore changeBackgroundActionStore = component.changeBackgroundActionScreenStoreProvider.get();
                            PaletteRemoveObjectStartScreenStore removeObjectStore = component.removeObjectStartScreenStoreProvider.get();
                            return (T) new PaletteScreenStores(enhancementStore, stylizationStore, changeBackgroundStartStore,
                                    changeBackgroundActionStore, removeObjectStore);
                        }
                    case 15:
                        {
                            TypedStore<PaletteEnhancementState> store = component.paletteEnhancementStateStoreProvider.get();
                            return (T) new PaletteEnhancementStartScreenStore(store);
                        }
                    case 16:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) TypedStoreFactory.create(PaletteEnhancementSerializer.INSTANCE,
                                    CollectionHelpers.listOf(new PaletteEnhancementMigration(context)), new ContextCallback(3, context), 10);
                        }
                    case 17:
                        {
                            TypedStore<PaletteStylizationState> store = component.paletteStylizationStateStoreProvider.get();
                            return (T) new PaletteStylizationStartScreenStore(store);
                        }
                    case 18:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            // The stylization migration also receives the database, unlike the
                            // enhancement migration.
                            ViraDb db = component.dbProvider.get();
                            return (T) TypedStoreFactory.create(PaletteStylizationSerializer.INSTANCE,
                                    CollectionHelpers.listOf(new PaletteStylizationMigration(context, db)), new ContextHandler(7, context), 10);
                        }
                    case 19:
                        {
                            TypedStore<PaletteChangeBackgroundStartState> store = component.changeBackgroundStartStateStoreProvider.get();
                            return (T) new PaletteChangeBackgroundStartScreenStore(store);
                        }
                    case 20:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            // The change-background and remove-object stores (ids 20, 22, 24) pass
                            // null where the other stores pass a migration list, and use 14 as the
                            // last argument instead of 10.
                            return (T) TypedStoreFactory.create(PaletteChangeBackgroundStartSerializer.INSTANCE, null, new IndexedCallback(9, context), 14);
                        }
                    case 21:
                        {
                            TypedStore<PaletteChangeBackgroundActionState> store = component.changeBackgroundActionStateStoreProvider.get();
                            return (T) new PaletteChangeBackgroundActionScreenStore(store);
                        }
                    case 22:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) TypedStoreFactory.create(PaletteChangeBackgroundActionSerializer.INSTANCE, null, new IndexedSupplier(12, context), 14);
                        }
                    case 23:
                        {
                            TypedStore<PaletteRemoveObjectStartState> store = component.removeObjectStartStateStoreProvider.get();
                            return (T) new PaletteRemoveObjectStartScreenStore(store);
                        }
                    case 24:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) TypedStoreFactory.create(PaletteRemoveObjectStartSerializer.INSTANCE, null, new ContextAction(9, context), 14);
                        }
                    // A plain Moshi instance with no adapters registered here.
                    case 25:
                        {
                            Moshi.Builder builder = new Moshi.Builder();
                            return (T) builder.build();
                        }
                    case 26:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new NetworkHandler(context);
                        }
                    case 27:
                        {
                            InvalidTokenEvents events = component.invalidTokenEventsProvider.get();
                            return (T) new InvalidTokenInterceptor(events);
                        }
                    // InvalidTokenEvents is created on its own so the interceptor (id 27) and any
                    // other holder of this binding can share the object, depending on how
                    // Providers.create caches it.
                    case 28:
                        return (T) new InvalidTokenEvents();
                    case 29:
                        // The context is checked even though the inspector does not take it, so a
                        // missing context fails here as it does in the other bindings.
                        ProvisionChecks.checkNotNull((AppContext) component.appContextModule.applicationContext);
                        return (T) new HttpInspectorInterceptor();
                    case 30:
                        {
                            // FileDownloader uses the WebClient built on the shared OkHttp client,
                            // so downloads go through the same interceptors as Retrofit calls.
                            WebClient webClient = component.webClientProvider.get();
                            Application application = (Application) component.applicationProvider.get();
                            return (T) new FileDownloader(webClient, application);
                        }
                    case 31:
                        {
                            OkHttpClient client = component.okHttpClientProvider.get();
                            // ClientEngineConfig receives the shared OkHttp client; 2 is passed as
                            // its first argument.
                            return (T) WebClients.create(OkHttpEngineFactory.INSTANCE, new ClientEngineConfig(2, client));
                        }
                    case 32:
                        {
                            // The Application is taken from the module context, and a null result
                            // fails here.
                            Application application = ContextUtils.getApplication((AppContext) component.appContextModule.applicationContext);
                            ProvisionChecks.checkNotNull(application);
                            return (T) application;
                        }
                    case 33:
                        {
                            ViraDb db = component.dbProvider.get();
                            TalravioDao dao = db.talravioDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 34:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new FileOperationHelper(context);
                        }
                    case 35:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new NetworkStatusTracker(context, networkHandler);
                        }
                    // Each helper created by this factory gets the context passed by its caller,
                    // but always the shared "vira" preferences, never a per-key file.
                    case 36:
                        return (T) new KeyedPreferenceHelper.Factory() {
                            @Override
                            public final KeyedPreferenceHelper create(PreferenceKey key, Context context) {
                                return new KeyedPreferenceHelper(key, context, SwitchingProvider.this.component.getViraPreferences());
                            }
                        };
                    // Each create call resolves the rate-limit preferences, LoginRepository and
                    // ConfigRepository again and pairs them with the caller's config and scope
                    // supplier.
                    case 37:
                        return (T) new RateLimiter.Factory() {
                            @Override
                            public final RateLimiter create(RateLimitConfig config, Supplier<ScopeHandle> supplier) {
                                SwitchingProvider provider;
                                AppComponent component1;
                                return new RateLimiter((provider = SwitchingProvider.this).component.rateLimiterPreferencesProvider.get(),
                                        (LoginRepository) (component1 = provider.component).loginRepositoryProvider.get(), supplier,
                                        component1.configRepositoryProvider.get(), config);
                            }
                        };
                    case 38:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-rateLimiter", builder.build());
                        }
                    case 39:
                        {
                            Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
                            Object api = retrofit.create(ConfigApi.class);
                            ConfigApi configApi = (ConfigApi) api;
                            ConfigDataHelper helper = new ConfigDataHelper();
                            // The native library is loaded before the remote data source is
                            // constructed, so ConfigRemoteDataSource or its helper may use it from
                            // construction on. It must stay before that line.
                            System.loadLibrary("vira");
                            ConfigRemoteDataSource remoteDataSource = new ConfigRemoteDataSource(configApi, helper);
                            AppComponent component1 = component;
                            // Two database reads: one passes the database itself and the other
                            // supplies the config DAO.
                            ViraDb db = component1.dbProvider.get();
                            ViraDb db1 = component1.dbProvider.get();
                            ConfigDao dao = db1.configDao();
                            ProvisionChecks.checkNotNull(dao);
                            SharedPreferences preferences = component1.configPreferencesProvider.get();
                            ConfigLocalDataSource localDataSource = new ConfigLocalDataSource(db, dao, preferences);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new ConfigRepository(remoteDataSource, localDataSource, networkHandler);
                        }
                    case 40:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-config", builder.build());
                        }
                    case 41:
                        {
                            MelririxRepository repository = component.melririxRepositoryProvider.get();
                            return (T) new MelririxTracker(repository);
                        }
                    // Melririx builds its own ConversationRemoteDataSource for streaming. It is
                    // separate from the one inside ConversationRepository (id 52).
                    case 42:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(MelririxApi.class);
                            MelririxApi melririxApi = (MelririxApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            WebClient webClient = component1.webClientProvider.get();
                            Moshi moshi = component1.moshiProvider.get();
                            ConversationRemoteDataSource streamingSource = new ConversationRemoteDataSource(webClient, moshi);
                            ConfigRepository configRepository = component1.configRepositoryProvider.get();
                            MelririxRemoteDataSource remoteDataSource = new MelririxRemoteDataSource(melririxApi, downloader, streamingSource, configRepository);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            MelririxDao dao = component2.melririxDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            // This local data source takes 0 in its constructor and gets its
                            // fields assigned afterwards. All three fields must be set before it
                            // is used.
                            MelririxLocalDataSource localDataSource = new MelririxLocalDataSource(0);
                            localDataSource.db = db;
                            localDataSource.dao = dao;
                            localDataSource.fileOperationHelper = fileOperationHelper;
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            AnalyticsSender analyticsSender = component.analyticsSenderProvider.get();
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            KeyedPreferenceHelper.Factory preferenceHelperFactory = component.keyedPreferenceHelperFactoryProvider.get();
                            RateLimiter.Factory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new MelririxRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender, context,
                                    preferenceHelperFactory, rateLimiterFactory);
                        }
                    case 43:
                        {
                            ViraDb db = component.dbProvider.get();
                            MelririxDao dao = db.melririxDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 44:
                        {
                            FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
                            return (T) new FirebaseAnalyticsSender(analytics);
                        }
                    // Double-checked locking ensures FirebaseAnalytics.getInstance is called at
                    // most once across threads. The outer check avoids taking the lock once the
                    // instance exists, and the inner check covers a thread that waited on the
                    // lock.
                    case 45:
                        {
                            if (AnalyticsHolder.instance == null) {
                                synchronized (AnalyticsHolder.lock) {
                                    if (AnalyticsHolder.instance == null) {
                                        FirebaseAppHandle firebaseApp = FirebaseAppHandle.getInstance();
                                        // Checks that the Firebase app is still usable before its
                                        // application context is read.
                                        firebaseApp.ensureNotDeleted();
                                        AnalyticsHolder.instance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext);
                                    }
                                }
                            }
                            FirebaseAnalytics analytics = AnalyticsHolder.instance;
                            return (T) analytics;
                        }
                    case 46:
                        {
                            MeltevexRepository repository = component.meltevexRepositoryProvider.get();
                            return (T) new MeltevexInitializer(repository);
                        }
                    // Calls getMeltevexLocalDataSource twice, so the repository and its local
                    // helper each get their own instance. The sync manager (id 49) creates yet
                    // another pair.
                    case 47:
                        {
                            MeltevexMediaHelper mediaHelper = component.meltevexMediaHelperProvider.get();
                            MeltevexLocalDataSource localDataSource = component.getMeltevexLocalDataSource();
                            MeltevexRemoteDataSource remoteDataSource = component.getMeltevexRemoteDataSource();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            MeltevexSyncManager syncManager = component.meltevexSyncManagerProvider.get();
                            AppComponent component1 = component;
                            MeltevexLocalDataSource localDataSource1 = component1.getMeltevexLocalDataSource();
                            AppContext context = (AppContext) component1.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            MeltevexLocalHelper localHelper = new MeltevexLocalHelper(localDataSource1, context);
                            return (T) new MeltevexRepository(mediaHelper, localDataSource, remoteDataSource, networkHandler, syncManager, localHelper);
                        }
                    case 48:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new MeltevexMediaHelper(context);
                        }
                    case 49:
                        {
                            MeltevexLocalDataSource localDataSource = component.getMeltevexLocalDataSource();
                            MeltevexRemoteDataSource remoteDataSource = component.getMeltevexRemoteDataSource();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new MeltevexSyncManager(localDataSource, remoteDataSource, networkStatusTracker);
                        }
                    case 50:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new ContextHolder(context);
                        }
                    case 51:
                        {
                            ConfigRepository configRepository = component.configRepositoryProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new ConfigManager(configRepository, networkStatusTracker);
                        }
                    case 52:
                        {
                            AppComponent component1 = component;
                            WebClient webClient = component1.webClientProvider.get();
                            Moshi moshi = component1.moshiProvider.get();
                            ConversationRemoteDataSource remoteDataSource = new ConversationRemoteDataSource(webClient, moshi);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            ConversationDao dao = component2.conversationDaoProvider.get();
                            ConversationLocalDataSource localDataSource = new ConversationLocalDataSource(db, dao);
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new ConversationRepository(remoteDataSource, localDataSource, networkStatusTracker, networkHandler);
                        }
                    case 53:
                        {
                            ViraDb db = component.dbProvider.get();
                            ConversationDao dao = db.conversationDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 54:
                        {
                            OkHttpClient client = component.okHttpClientProvider.get();
                            return (T) new ClientEventSourceFactory(client);
                        }
                    // Each processor gets a new Meltevex local data source and the caller's string.
                    case 55:
                        return (T) new MeltevexMessageProcessor.Factory() {
                            @Override
                            public final MeltevexMessageProcessor create(String s) {
                                SwitchingProvider provider;
                                return new MeltevexMessageProcessor((provider = SwitchingProvider.this).component.moshiProvider.get(),
                                        provider.component.getMeltevexLocalDataSource(), s);
                            }
                        };
                    // Each sender gets LoginRepository, the event-source factory and a new Meltevex
                    // local data source, all resolved when create is called.
                    case 56:
                        return (T) new MeltevexMessageSender.Factory() {
                            @Override
                            public final MeltevexMessageSender create(String s) {
                                SwitchingProvider provider;
                                AppComponent component1;
                                return new MeltevexMessageSender((LoginRepository) (provider = SwitchingProvider.this).component.loginRepositoryProvider.get(),
                                        (component1 = provider.component).eventSourceFactoryProvider.get(), component1.getMeltevexLocalDataSource(), s);
                            }
                        };
                    case 57:
                        {
                            AppComponent component1 = component;
                            ViraDb db = component1.dbProvider.get();
                            CyraroDao dao = component1.cyraroDaoProvider.get();
                            CyraroLocalDataSource localDataSource = new CyraroLocalDataSource(db, dao);
                            AppComponent component2 = component;
                            Retrofit retrofit = (Retrofit) component2.retrofitProvider.get();
                            Object api = retrofit.create(CyraroApi.class);
                            CyraroApi cyraroApi = (CyraroApi) api;
                            FileDownloader downloader = component2.fileDownloaderProvider.get();
                            CyraroRemoteDataSource remoteDataSource = new CyraroRemoteDataSource(cyraroApi, downloader);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            RandomPromptGenerator promptGenerator = component.randomPromptGeneratorProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new CyraroRepository(localDataSource, remoteDataSource, networkHandler, promptGenerator, networkStatusTracker);
                        }
                    case 58:
                        {
                            ViraDb db = component.dbProvider.get();
                            CyraroDao dao = db.cyraroDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 59:
                        return (T) new RandomPromptGenerator();
                    case 60:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteChangeBackgroundApi.class);
                            PaletteChangeBackgroundApi changeBackgroundApi = (PaletteChangeBackgroundApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            PaletteChangeBackgroundRemoteDataSource remoteDataSource = new PaletteChangeBackgroundRemoteDataSource(changeBackgroundApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteChangeBackgroundDao dao = component2.changeBackgroundDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            PaletteChangeBackgroundLocalDataSource localDataSource = new PaletteChangeBackgroundLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            PaletteChangeBackgroundHelper helper = component.changeBackgroundHelperProvider.get();
                            FileOperationHelper fileOperationHelper1 = (FileOperationHelper) component.fileOperationHelperProvider.get();
                            FileDownloader downloader1 = component.fileDownloaderProvider.get();
                            return (T) new PaletteChangeBackgroundRepository(remoteDataSource, localDataSource, networkHandler, helper,
                                    fileOperationHelper1, downloader1);
                        }
                    case 61:
                        {
                            ViraDb db = component.dbProvider.get();
                            PaletteChangeBackgroundDao dao = db.paletteChangeBackgroundDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 62:
                        return (T) new PaletteChangeBackgroundHelper();
                    case 63:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            FileCache fileCache = (FileCache) component.fileCacheProvider.get();
                            return (T) new FileCacheHelper(context, fileCache);
                        }
                    // Each helper shares the onboarding preferences store (id 65) and is keyed by
                    // the caller's string.
                    case 64:
                        return (T) new OnboardingHelper.Factory() {
                            @Override
                            public final OnboardingHelper create(String s) {
                                return new OnboardingHelper(SwitchingProvider.this.component.onboardingStoreProvider.get(), s);
                            }
                        };
                    case 65:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            AppComponent component1 = component;
                            SharedPreferences preferences = component1.getViraPreferences();
                            SharedPreferences preferences1 = component1.migrationsPreferencesProvider.get();
                            OnboardingPreferencesMigration migration = new OnboardingPreferencesMigration(preferences, preferences1);
                            // The store's coroutine scope is tied to the process lifecycle and not
                            // to any screen.
                            androidx.lifecycle.n_2 scope = LifecycleScopes.scopeOf(ProcessLifecycleOwner.w);
                            List list = CollectionHelpers.listOf(migration);
                            // The file producer is an id-tagged object holding the context, and
                            // the serializer writes through it.
                            ContextFileProducer fileProducer = new ContextFileProducer(10, context);
                            Object lock = FileStorage.sharedLock;
                            StorageFileSystem fileSystem = FileSystems.SYSTEM;
                            PreferencesFileSerializer serializer = new PreferencesFileSerializer(fileProducer);
                            FileStorage storage = new FileStorage<>(fileSystem, serializer);
                            // On corrupted data the NoOpCorruptionHandler is used, so no recovery
                            // value is supplied here.
                            NoOpCorruptionHandler corruptionHandler = new NoOpCorruptionHandler();
                            // The onboarding migration copies from the plain "vira" preferences
                            // and the migration preferences. It runs as a single step before the
                            // first read.
                            List list1 = CollectionHelpers.listOf(new StoreMigrationStep(list, null));
                            TypedStoreImpl<PreferenceValues> store = new TypedStoreImpl<>(storage, list1, corruptionHandler, scope);
                            // The store is wrapped twice in PreferencesStoreWrapper, and the outer
                            // wrapper is what callers receive.
                            PreferencesStoreWrapper wrapper = new PreferencesStoreWrapper(store);
                            return (T) new PreferencesStoreWrapper(wrapper);
                        }
                    case 66:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-permissions", builder.build());
                        }
                    case 67:
                        {
                            PaletteChangeBackgroundRepository repository = component.changeBackgroundRepositoryProvider.get();
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new PaletteChangeBackgroundRequestHandler(repository, context);
                        }
                    case 68:
                        {
                            ConversationRepository repository = component.conversationRepositoryProvider.get();
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new ConversationHelper(repository, context);
                        }
                    case 69:
                        {
                            HomeDao dao = component.homeDaoProvider.get();
                            // The home local data source takes 0 in its constructor and has its
                            // DAO assigned afterwards.
                            HomeLocalDataSource localDataSource = new HomeLocalDataSource(0);
                            localDataSource.dao = dao;
                            SharedPreferences preferences = component.getViraPreferences();
                            AppComponent component1 = component;
                            AppContext context = (AppContext) component1.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            Moshi moshi = component1.moshiProvider.get();
                            JsonFileReader reader = new JsonFileReader(context, moshi);
                            return (T) new HomeRepository(localDataSource, preferences, reader);
                        }
                    case 70:
                        {
                            ViraDb db = component.dbProvider.get();
                            HomeDao dao = db.homeDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 71:
                        {
                            FileDownloader downloader = component.fileDownloaderProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            ConfigRepository configRepository = component.configRepositoryProvider.get();
                            return (T) new HomeWebBannerManager(downloader, networkStatusTracker, context, configRepository);
                        }
                    case 72:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new BackgroundTaskHelper(context);
                        }
                    case 73:
                        {
                            AppContext context = (AppContext) component.appContextModule.applicationContext;
                            ProvisionChecks.checkNotNull(context);
                            return (T) new UiContextHelper(context);
                        }
                    case 74:
                        return (T) new PaletteStateHolder();
                    case 75:
                        {
                            RemoveBackgroundRepository repository = component.removeBackgroundRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            AnalyticsSender analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new RemoveBackgroundRequestManager(repository, networkHandler, networkStatusTracker, analyticsSender);
                        }
                    case 76:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(RemoveBackgroundApi.class);
                            RemoveBackgroundApi removeBackgroundApi = (RemoveBackgroundApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            RemoveBackgroundRemoteDataSource remoteDataSource = new RemoveBackgroundRemoteDataSource(removeBackgroundApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            RemoveBackgroundDao dao = component2.removeBackgroundDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            RemoveBackgroundLocalDataSource localDataSource = new RemoveBackgroundLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new RemoveBackgroundRepository(remoteDataSource, localDataSource, networkHandler);
                        }
                    case 77:
                        {
                            ViraDb db = component.dbProvider.get();
                            RemoveBackgroundDao dao = db.removeBackgroundDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 78:
                        {
                            PaletteEnhancementRepository repository = component.enhancementRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            RateLimiter.Factory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteEnhancementRequestManager(repository, networkHandler, networkStatusTracker, rateLimiterFactory);
                        }
                    case 79:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteEnhancementApi.class);
                            PaletteEnhancementApi enhancementApi = (PaletteEnhancementApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            PaletteEnhancementRemoteDataSource remoteDataSource = new PaletteEnhancementRemoteDataSource(enhancementApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteEnhancementDao dao = component2.enhancementDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            PaletteEnhancementLocalDataSource localDataSource = new PaletteEnhancementLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            AnalyticsSender analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new PaletteEnhancementRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender);
                        }
                    case 80:
                        {
                            ViraDb db = component.dbProvider.get();
                            PaletteEnhancementDao dao = db.paletteEnhancementDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 81:
                        {
                            FileDownloader downloader = component.fileDownloaderProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component.fileOperationHelperProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new PaletteHomeRepository(downloader, fileOperationHelper, networkHandler);
                        }
                    case 82:
                        {
                            PaletteRemoveObjectRepository repository = component.removeObjectRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            PaletteRemoveObjectStartScreenStore startScreenStore = component.removeObjectStartScreenStoreProvider.get();
                            AnalyticsSender analyticsSender = component.analyticsSenderProvider.get();
                            RateLimiter.Factory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteRemoveObjectRequestManager(repository, networkHandler, networkStatusTracker, startScreenStore,
                                    analyticsSender, rateLimiterFactory);
                        }
                    case 83:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteRemoveObjectApi.class);
                            PaletteRemoveObjectApi removeObjectApi = (PaletteRemoveObjectApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            PaletteRemoveObjectRemoteDataSource remoteDataSource = new PaletteRemoveObjectRemoteDataSource(removeObjectApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteRemoveObjectDao dao = component2.removeObjectDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            PaletteRemoveObjectLocalDataSource localDataSource = new PaletteRemoveObjectLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            FileDownloader downloader1 = component.fileDownloaderProvider.get();
                            return (T) new PaletteRemoveObjectRepository(remoteDataSource, localDataSource, networkHandler, downloader1);
                        }
                    case 84:
                        {
                            ViraDb db = component.dbProvider.get();
                            PaletteRemoveObjectDao dao = db.paletteRemoveObjectDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 85:
                        {
                            PaletteStylizationRepository repository = component.stylizationRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            RateLimiter.Factory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteStylizationRequestManager(repository, networkHandler, networkStatusTracker, rateLimiterFactory);
                        }
                    case 86:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteStylizationApi.class);
                            PaletteStylizationApi stylizationApi = (PaletteStylizationApi) api;
                            FileDownloader downloader = component1.fileDownloaderProvider.get();
                            PaletteStylizationRemoteDataSource remoteDataSource = new PaletteStylizationRemoteDataSource(stylizationApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteStylizationDao dao = component2.stylizationDaoProvider.get();
                            FileOperationHelper fileOperationHelper = (FileOperationHelper) component2.fileOperationHelperProvider.get();
                            PaletteStylizationLocalDataSource localDataSource = new PaletteStylizationLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            AnalyticsSender analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new PaletteStylizationRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender);
                        }
                    case 87:
                        {
                            ViraDb db = component.dbProvider.get();
                            PaletteStylizationDao dao = db.paletteStylizationDao();
                            ProvisionChecks.checkNotNull(dao);
                            return (T) dao;
                        }
                    case 88:
                        {
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            FileDownloader downloader = component.fileDownloaderProvider.get();
                            PaletteChooseResultRemoteDataSource remoteDataSource = new PaletteChooseResultRemoteDataSource(downloader);
                            return (T) new PaletteChooseResultRepository(networkHandler, remoteDataSource);
                        }
                    default:
                        {
                            // An id with no case is a wiring error between the constructor and
                            // this switch, and it is reported with the id.
                            int unknownId = id;
                            throw new AssertionError(unknownId);
                        }
                }
            } catch (Throwable throwable) {
                // Any exception from a factory is rethrown as is, including checked ones, and is
                // not wrapped.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions from the factories without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
