/*
 * Assembles and hands out the app-wide object graph for an Android app built on Hilt and Dagger.
 * The constructor wraps one SwitchingProvider per binding id, 0 through 90, mostly in DoubleCheck
 * so that binding is built once on first use. SwitchingProvider.get switches on that id and builds
 * the object by pulling its dependencies back out of this component's provider fields. One
 * OkHttpClient feeds Retrofit, the Ktor HttpClient and the server-sent-event factory, one Room
 * database supplies every DAO, and SharedPreferences and DataStore files hold local state. The
 * inject and accessor methods give these instances to ViraApp, the notification receiver,
 * retained-activity builders and other callers, and the constructor itself builds none of them.
 */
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
import ai.ralrevia.app.utils.common.di.NetworkModule;
import builders.ActivityRetainedComponentBuilderImpl;
import ai.ralrevia.app.utils.ui.initializers.SentryInitializer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.analytics.EventHandler;
import app.analytics.FirebaseAnalyticsSender;
import app.analytics.AnalyticsHolder;
import app.events.AiEventPublisher;
import app.talravio.TalravioApi;
import app.talravio.data.TalravioDao;
import app.talravio.data.TalravioRemoteDataSource;
import app.talravio.data.TalravioTracker;
import app.talravio.local.TalravioLocalDataSource;
import app.background.BackgroundTaskHelper;
import dagger.internal.Preconditions;
import app.config.dao.ConfigApi;
import app.config.dao.ConfigService;
import app.config.dao.ConfigLocalDataSource;
import app.config.dao.ConfigManager;
import app.config.dao.ConfigRemoteDataSource;
import app.config.dao.ConfigRepository;
import dagger.hilt.android.internal.Contexts;
import app.quanomex.dao.QuanomexDao;
import app.quanomex.dao.QuanomexLocalDataSource;
import app.quanomex.dao.QuanomexRemoteDataSource;
import app.quanomex.dao.QuanomexRepository;
import kotlinx.coroutines.CoroutineScope;
import app.meltevex.MeltevexApi;
import app.meltevex.dao.MeltevexDao;
import app.meltevex.MeltevexLocalDataSource;
import app.meltevex.MeltevexLocalHelper;
import app.meltevex.MeltevexRemoteDataSource;
import app.meltevex.MeltevexRepository;
import app.meltevex.MeltevexSyncManager;
import app.meltevex.media.MeltevexMediaHelper;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import app.db.migrations.LatestMigration;
import app.debug.HttpInspectorInterceptor;
import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.DelegateFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.files.FileCache;
import app.palette.FileSaveStateManager;
import app.files.DownloadFileRequest;
import app.files.FileLocator;
import com.google.firebase.FirebaseApp;
import app.function.Supplier;
import app.gallery.FileCacheHelper;
import melririx.MelririxApi;
import melririx.MelririxDao;
import melririx.MelririxRemoteDataSource;
import melririx.MelririxRepository;
import melririx.MelririxTracker;
import app.melririx.local.MelririxLocalDataSource;
import app.home.HomeWebBannerManager;
import app.home.data.ChangelogSource;
import app.home.data.VersionRepository;
import app.home.local.HomeLocalDataSource;
import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.plugins.HttpTimeoutKt;
import kotlin.Unit;
import androidx.datastore.DataStoreFile;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import app.cyraro.data.CyraroApi;
import app.cyraro.data.CyraroDataSource;
import app.cyraro.data.CyraroLocalDataSource;
import app.cyraro.data.CyraroRemoteDataSource;
import app.cyraro.data.CyraroRepository;
import app.cyraro.RandomPromptGenerator;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.login.LoginApi;
import app.login.LoginLocalDataSource;
import app.login.LoginRepository;
import app.network.result.ResultCallAdapterFactory;
import app.ui3.OnboardingHelper;
import app.editing.pipeline.ActiveStateProto;
import app.editing.pipeline.PaletteActiveStateManager;
import app.editing.pipeline.ActiveStateMigration;
import app.editing.pipeline.ActiveStateSerializer;
import app.editing.pipeline.EditPipeline;
import app.proto.PaletteChangeBackgroundApi;
import app.proto.PaletteChangeBackgroundDao;
import app.proto.PoemPicker;
import app.proto.PaletteChangeBackgroundLocalDataSource;
import app.proto.PaletteChangeBackgroundRemoteDataSource;
import app.proto.ImageEditRequest;
import app.proto.BackgroundState;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenStore;
import app.palette.requests.PaletteChangeBackgroundRequestHandler;
import app.palette.background.PaletteChangeBackgroundStartScreenStore;
import palette2.PaletteChooseResultRemoteDataSource;
import palette2.PaletteChooseResultRepository;
import app.palette.data.PaletteEnhancementApi;
import app.palette.data.PaletteEnhancementDao;
import app.palette.data.PaletteEnhancementLocalDataSource;
import app.palette.data.LastImageMigration;
import app.palette.data.PaletteEnhancementRemoteDataSource;
import app.palette.data.PaletteEnhancementRepository;
import app.palette.data.SettingsSerializer;
import app.palette.data.ImagePathMessage;
import app.lifecycle.PaletteEnhancementRequestManager;
import palette.enhancement.start.PaletteEnhancementStartScreenStore;
import dao.PaletteRemoveBackgroundApi;
import dao.PaletteRemoveBackgroundDao;
import dao.PaletteRemoveBackgroundRemoteDataSource;
import dao.PaletteRemoveBackgroundRepository;
import local.PaletteRemoveBackgroundLocalDataSource;
import palette.removeBackground.PaletteRemoveBackgroundRequestManager;
import palette.removeobject.data.PaletteRemoveObjectService;
import palette.removeobject.data.PaletteRemoveObjectDao;
import palette.removeobject.data.PaletteRemoveObjectLocalDataSource;
import palette.removeobject.data.PaletteRemoveObjectRemoteDataSource;
import palette.removeobject.data.PaletteSettingsSerializer;
import palette.removeobject.data.RemoveObjectHistoryProto;
import app.palette.tracking.PaletteRemoveObjectRequestManager;
import app.ui2.RemoveObjectStartScreenStore;
import app.palette.PaletteFileCleaner;
import app.palette.state.PaletteStateHolder;
import palette.stylization.data.PaletteStylizationApi;
import palette.stylization.data.PaletteStylizationDao;
import palette.stylization.data.PaletteStylizationLocalDataSource;
import palette.stylization.data.PaletteStylizationPreferencesMigration;
import palette.stylization.data.PaletteStylizationRemoteDataSource;
import palette.stylization.data.PaletteStylizationRepository;
import palette.stylization.data.PaletteStylizationStoreSerializer;
import palette.stylization.data.StylizationStateProto;
import app.palette.stylization.PaletteStylizationRequestManager;
import app.ui.screen2.PaletteStylizationStartScreenStore;
import app.permission.PermissionCache;
import app.rating.RatingPreferences;
import app.rating.RatingType;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.RateLimiter;
import app.security.SecretKeyRef;
import app.security.SecurePreferences;
import okhttp3.sse.EventSources;
import initializers.ContextHolder;
import initializers.MeltevexInitializer;
import initializers.TrackersHolder;
import app.support.ConversationHelper;
import app.ui.helpers.UiComponentHelper;
import app.ui.helpers.UiContextHelper;
import kotlin.collections.CollectionsKt;
import app.utils.data.CustomTimeoutInterceptor;
import app.utils.data.TokenExpiryInterceptor;
import app.utils.data.AppDependencies;
import app.utils.data.NetworkHandler;
import app.utils.data.NetworkStatusTracker;
import app.utils.data.OnboardingMigration;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.sse.EventSource;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Application-level component. Every provider field is final and assigned once in the constructor,
 * and the fields are public so the nested SwitchingProvider and the anonymous factories it returns
 * can reach any sibling binding through the component reference they hold. Field order does not
 * decide build order: a provider reads the fields it needs only when its get runs, which is after
 * the constructor has finished.
 */
public final class AppComponent extends ViraComponentBase {
    /**
     * Handed to the activity-retained builder and to UiComponentHelper so that child components
     * and helpers reach the same providers, and therefore the same scoped instances, as this
     * component.
     */
    public final AppComponent self = this;
    /**
     * Source of the application Context for every provideContext call below; each call returns the
     * context this module was created with, so repeated calls within one get hand back the same
     * object.
     */
    public final ApplicationContextModule appContextModule;
    public final Provider<SentryInitializer> sentryInitializerProvider;
    public final Provider<SharedPreferences> encryptedPreferencesProvider;
    /**
     * Left without a DoubleCheck or SingleCheck wrapper, so each get builds a new FileCache. The
     * field is typed as the raw SwitchingProvider, which is why readers cast the result to
     * FileCache.
     */
    public final SwitchingProvider fileCacheProvider;
    /**
     * One Room database for the process; every DAO provider and several local data sources call
     * get on it, so they all work on the same database instance.
     */
    public final Provider<ViraDb> dbProvider;
    /**
     * Encrypted "vira-migrations" preferences (id 13), read by both ActiveStateMigration (id 12)
     * and OnboardingMigration (id 65).
     */
    public final Provider<SharedPreferences> migrationsPreferencesProvider;
    /**
     * Each DataStore provider from here to removeObjectStartStateStoreProvider owns one file.
     * DataStore allows only one active instance per file in a process, so these must stay scoped:
     * two unscoped gets for the same file would create two stores on it.
     */
    public final Provider<DataStore<ActiveStateProto>> paletteActiveStateStoreProvider;
    public final Provider<DataStore<ImagePathMessage>> paletteEnhancementStateStoreProvider;
    /**
     * Each StartScreenStore or ActionScreenStore field wraps the DataStore field next to it, and
     * the five of them are gathered into the EditPipeline below.
     */
    public final Provider<PaletteEnhancementStartScreenStore> paletteEnhancementStartScreenStoreProvider;
    public final Provider<DataStore<StylizationStateProto>> paletteStylizationStateStoreProvider;
    public final Provider<PaletteStylizationStartScreenStore> paletteStylizationStartScreenStoreProvider;
    public final Provider<DataStore<BackgroundState>> changeBackgroundStartStateStoreProvider;
    public final Provider<PaletteChangeBackgroundStartScreenStore> changeBackgroundStartScreenStoreProvider;
    public final Provider<DataStore<ImageEditRequest>> changeBackgroundActionStateStoreProvider;
    public final Provider<PaletteChangeBackgroundActionScreenStore> changeBackgroundActionScreenStoreProvider;
    public final Provider<DataStore<RemoveObjectHistoryProto>> removeObjectStartStateStoreProvider;
    public final Provider<RemoveObjectStartScreenStore> removeObjectStartScreenStoreProvider;
    /**
     * The EditPipeline (id 14), holding the five screen stores; shared by
     * PaletteActiveStateManager and LoginLocalDataSource.
     */
    public final Provider<EditPipeline> paletteScreenStoresProvider;
    public final Provider<PaletteActiveStateManager> paletteActiveStateManagerProvider;
    /**
     * A DelegateFactory rather than a plain provider so the Retrofit binding can be referenced by
     * bindings that Retrofit itself depends on; the real provider is attached at the end of the
     * network block in the constructor.
     */
    public final DelegateFactory retrofitProvider;
    public final Provider<Moshi> moshiProvider;
    /**
     * Unscoped: each get builds a new NetworkHandler from the application context, so the
     * repositories below each hold their own instance.
     */
    public final SwitchingProvider networkHandlerProvider;
    /**
     * Unscoped: each get builds a new LoginRepository with fresh local and remote data sources,
     * while the database, preferences, Retrofit and palette state under them are the shared scoped
     * instances.
     */
    public final SwitchingProvider loginRepositoryProvider;
    public final Provider<AddTokenAndSystemInterceptor> addTokenAndSystemInterceptorProvider;
    /**
     * The single AiEventPublisher (id 28); TokenExpiryInterceptor publishes through it, and anyone
     * else resolving this field gets the same publisher.
     */
    public final Provider<AiEventPublisher> invalidTokenEventsProvider;
    public final Provider<TokenExpiryInterceptor> invalidTokenInterceptorProvider;
    public final Provider<HttpInspectorInterceptor> inspectorInterceptorProvider;
    /**
     * The single OkHttpClient; Retrofit, the Ktor HttpClient and the event-source factory are all
     * built on it.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<HttpClient> webClientProvider;
    /**
     * Unscoped, but each get resolves the application object from the same context, so callers
     * receive the same Application.
     */
    public final SwitchingProvider applicationProvider;
    public final Provider<DownloadFileRequest> fileDownloaderProvider;
    public final Provider<TalravioDao> talravioDaoProvider;
    /**
     * Unscoped: each get builds a new FileLocator.
     */
    public final SwitchingProvider fileOperationHelperProvider;
    public final Provider<NetworkStatusTracker> networkStatusTrackerProvider;
    /**
     * SingleCheck caches the first instance without locking; two threads racing on the first get
     * may each build a factory, which is harmless because the factory holds no state of its own.
     */
    public final Provider<RatingPreferences.Factory> keyedPreferenceHelperFactoryProvider;
    public final Provider<SharedPreferences> rateLimiterPreferencesProvider;
    public final Provider<SharedPreferences> configPreferencesProvider;
    public final Provider<ConfigRepository> configRepositoryProvider;
    /**
     * SingleCheck, like the other factory bindings; the factory resolves its dependencies on each
     * create call, not when it is built.
     */
    public final Provider<RateLimiter.RateLimiterFactory> rateLimiterFactoryProvider;
    public final Provider<TalravioRepository> talravioRepositoryProvider;
    public final Provider<TalravioTracker> talravioTrackerProvider;
    public final Provider<MelririxDao> melririxDaoProvider;
    public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public final Provider<FirebaseAnalyticsSender> analyticsSenderProvider;
    public final Provider<MelririxRepository> melririxRepositoryProvider;
    public final Provider<MelririxTracker> melririxTrackerProvider;
    /**
     * The holder of both trackers; creating it resolves the Talravio and Melririx repositories and
     * everything under them.
     */
    public final Provider<TrackersHolder> trackersHolderProvider;
    public final Provider<MeltevexMediaHelper> meltevexMediaHelperProvider;
    public final Provider<MeltevexSyncManager> meltevexSyncManagerProvider;
    public final Provider<MeltevexRepository> meltevexRepositoryProvider;
    public final Provider<MeltevexInitializer> meltevexInitializerProvider;
    /**
     * Unscoped: each get builds a new ContextHolder around the application context.
     */
    public final SwitchingProvider contextHolderProvider;
    public final Provider<ConfigManager> configManagerProvider;
    /**
     * Despite the name, this is the Quanomex DAO (id 53), taken from the shared database.
     */
    public final Provider<QuanomexDao> conversationDaoProvider;
    public final Provider<QuanomexRepository> conversationRepositoryProvider;
    /**
     * Filled by the synchronized accessor below, not by the constructor; null until first
     * requested.
     */
    private app.quanomex.requests.QuanomexRequestManagerHandler quanomexRequestManagerHandler;

    /** Speech to text: the one request manager handler of the app, made when first asked for. */
    public synchronized app.quanomex.requests.QuanomexRequestManagerHandler quanomexRequestManagerHandler() {
        // The method is synchronized on the component, so two threads cannot both see null and
        // build two handlers; after the first call every caller gets the same object.
        if (quanomexRequestManagerHandler == null) quanomexRequestManagerHandler = new app.quanomex.requests.QuanomexRequestManagerHandler(
                conversationRepositoryProvider.get(), (Application) applicationProvider.get());
        return quanomexRequestManagerHandler;
    }
    /**
     * OkHttp server-sent-event factory (id 54) over the shared client.
     */
    public final Provider<EventSource.Factory> eventSourceFactoryProvider;
    /**
     * Both Meltevex factories are SingleCheck; each create call builds a new processor or sender
     * with its own Meltevex local data source.
     */
    public final Provider<MeltevexMessageProcessor.Factory> meltevexMessageProcessorFactoryProvider;
    public final Provider<MeltevexMessageSender.Factory> meltevexMessageSenderFactoryProvider;
    /**
     * The Cyraro DAO (id 58) from the shared database.
     */
    public final Provider<CyraroDataSource> cyraroDaoProvider;
    public final Provider<RandomPromptGenerator> randomPromptGeneratorProvider;
    public final Provider<CyraroRepository> cyraroRepositoryProvider;
    public final Provider<PaletteChangeBackgroundDao> changeBackgroundDaoProvider;
    /**
     * A single PoemPicker (id 62), passed into PaletteChangeBackgroundRepository.
     */
    public final Provider<PoemPicker> changeBackgroundHelperProvider;
    public final Provider<PaletteChangeBackgroundRepository> changeBackgroundRepositoryProvider;
    /**
     * Unscoped: each get builds a new FileCacheHelper, which itself receives a new FileCache.
     */
    public final SwitchingProvider fileCacheHelperProvider;
    /**
     * Preferences DataStore for onboarding flags (id 65); the same rule of one instance per file
     * applies, so it must stay scoped.
     */
    public final Provider<DataStore<Preferences>> onboardingStoreProvider;
    public final Provider<OnboardingHelper.OnboardingHelperFactory> onboardingHelperFactoryProvider;
    /**
     * Encrypted "vira-permissions" preferences (id 66), read and written by the PermissionCache
     * built in id 89.
     */
    public final Provider<SharedPreferences> permissionsPreferencesProvider;
    public final Provider<PaletteChangeBackgroundRequestHandler> changeBackgroundRequestHandlerProvider;
    public final Provider<ConversationHelper> conversationHelperProvider;
    /**
     * The home DAO (id 70); its type is ChangelogSource.
     */
    public final Provider<ChangelogSource> homeDaoProvider;
    public final Provider<VersionRepository> homeRepositoryProvider;
    public final Provider<HomeWebBannerManager> homeWebBannerManagerProvider;
    public final Provider<BackgroundTaskHelper> backgroundTaskHelperProvider;
    public final Provider<UiContextHelper> uiContextHelperProvider;
    /**
     * A single PaletteStateHolder built with no arguments (id 74).
     */
    public final Provider<PaletteStateHolder> paletteStateHolderProvider;
    public final Provider<PaletteRemoveBackgroundDao> removeBackgroundDaoProvider;
    public final Provider<PaletteRemoveBackgroundRepository> removeBackgroundRepositoryProvider;
    public final Provider<PaletteRemoveBackgroundRequestManager> removeBackgroundRequestManagerProvider;
    public final Provider<PaletteEnhancementDao> enhancementDaoProvider;
    public final Provider<PaletteEnhancementRepository> enhancementRepositoryProvider;
    public final Provider<PaletteEnhancementRequestManager> enhancementRequestManagerProvider;
    public final Provider<PaletteHomeRepository> paletteHomeRepositoryProvider;
    public final Provider<PaletteRemoveObjectDao> removeObjectDaoProvider;
    public final Provider<PaletteRemoveObjectRepository> removeObjectRepositoryProvider;
    public final Provider<PaletteRemoveObjectRequestManager> removeObjectRequestManagerProvider;
    public final Provider<PaletteStylizationDao> stylizationDaoProvider;
    public final Provider<PaletteStylizationRepository> stylizationRepositoryProvider;
    public final Provider<PaletteStylizationRequestManager> stylizationRequestManagerProvider;
    public final Provider<PaletteChooseResultRepository> chooseResultRepositoryProvider;
    /**
     * PermissionCache backed by the permissions preferences; one instance for the app.
     */
    public final Provider<PermissionCache> permissionCacheProvider;
    public final Provider<FileSaveStateManager> fileSaveStateManagerProvider;

    /**
     * Creates only the provider objects; no binding is instantiated here. Each id from 0 to 90 is
     * used by exactly one field, and it must match a case in SwitchingProvider.get, otherwise the
     * first get throws AssertionError.
     */
    public AppComponent(ApplicationContextModule module) {
        appContextModule = module;
        // DoubleCheck.provider returns a thread-safe memoizing wrapper, so the SentryInitializer
        // is built on the first get and reused afterwards.
        sentryInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
        encryptedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        // Kept unwrapped, so this binding is unscoped; fileCacheProvider.get builds a new
        // FileCache on every call.
        fileCacheProvider = new SwitchingProvider<>(this, 9);
        dbProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        migrationsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        // The active-state store (id 12) is assigned before the screen stores and the manager (id
        // 11) that read it, but nothing is resolved here, so the assignment order is not what
        // keeps this working.
        paletteActiveStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        paletteEnhancementStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
        paletteEnhancementStartScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
        paletteStylizationStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
        paletteStylizationStartScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
        changeBackgroundStartStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
        changeBackgroundStartScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
        changeBackgroundActionStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
        changeBackgroundActionScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
        removeObjectStartStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
        removeObjectStartScreenStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
        // EditPipeline (id 14) depends on the five screen-store fields above and builds them
        // through those providers on its first get.
        paletteScreenStoresProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
        paletteActiveStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        // The placeholder for Retrofit. LoginRepository (id 7) reads retrofitProvider,
        // AddTokenAndSystemInterceptor (id 6) takes a Lazy of LoginRepository, and OkHttpClient
        // (id 5) needs that interceptor; the delegate lets this cycle be declared, and the Lazy in
        // id 6 keeps it from being walked while Retrofit is being built.
        this.retrofitProvider = new DelegateFactory<>();
        moshiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
        // Unscoped: network handler instances are not shared.
        networkHandlerProvider = new SwitchingProvider<>(this, 26);
        // Unscoped LoginRepository, id 7; the interceptor and RateLimiter factory resolve it
        // through this field.
        loginRepositoryProvider = new SwitchingProvider<>(this, 7);
        // The interceptor takes a Lazy of LoginRepository, so creating it does not create the
        // repository.
        addTokenAndSystemInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        invalidTokenEventsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
        invalidTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
        inspectorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
        // Building the client pulls in the timeout, token, token-expiry, inspector and logging
        // interceptors (ids 6, 27, 29 and two built inline).
        okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        // Retrofit is created after its dependants, so it is set into the delegate here
        DelegateFactory retrofitDelegate = this.retrofitProvider;
        // Retrofit's own provider, scoped so every retrofitProvider.get returns one Retrofit built
        // from the shared OkHttpClient and Moshi.
        Provider retrofitInstance = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        // setDelegate throws IllegalStateException when a delegate is already set.
        DelegateFactory.setDelegate(retrofitDelegate, retrofitInstance);
        webClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
        applicationProvider = new SwitchingProvider<>(this, 32);
        fileDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
        talravioDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
        fileOperationHelperProvider = new SwitchingProvider<>(this, 34);
        networkStatusTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
        // SingleCheck, as for the other factory bindings (ids 36, 37, 55, 56, 64): a cached
        // instance without locking.
        keyedPreferenceHelperFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 36));
        rateLimiterPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
        configPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
        configRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
        rateLimiterFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 37));
        // Talravio repository (id 3) and tracker (id 2) are scoped; the tracker wraps the
        // repository.
        talravioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        talravioTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
        melririxDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
        firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
        analyticsSenderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
        melririxRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
        melririxTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
        // Scoped holder of both trackers; ViraApp receives this provider rather than the instance.
        trackersHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        meltevexMediaHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
        meltevexSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
        meltevexRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
        // Scoped; building it builds the whole Meltevex repository graph (ids 47 to 49).
        meltevexInitializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
        // Unscoped ContextHolder; ViraApp receives the provider.
        contextHolderProvider = new SwitchingProvider<>(this, 50);
        // Scoped ConfigManager, resolved eagerly in injectViraApp.
        configManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
        conversationDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
        conversationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
        eventSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
        // The processor and sender factories cache only the factory object; the things they build
        // are new on each create call.
        meltevexMessageProcessorFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 55));
        meltevexMessageSenderFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 56));
        cyraroDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
        randomPromptGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
        cyraroRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 57));
        changeBackgroundDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
        changeBackgroundHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 62));
        changeBackgroundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
        // Unscoped; each get builds a new FileCacheHelper with its own FileCache.
        fileCacheHelperProvider = new SwitchingProvider<>(this, 63);
        onboardingStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
        // The onboarding factory (id 64) reads the onboarding store (id 65) on each create call.
        onboardingHelperFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 64));
        permissionsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 66));
        changeBackgroundRequestHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
        conversationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
        homeDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 70));
        homeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
        homeWebBannerManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
        backgroundTaskHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 72));
        uiContextHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
        paletteStateHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 74));
        removeBackgroundDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
        removeBackgroundRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
        // Each palette tool follows the same pattern of three ids: the DAO, then the repository
        // over it, then the request manager over the repository.
        removeBackgroundRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
        enhancementDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
        enhancementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
        enhancementRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
        paletteHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
        removeObjectDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 84));
        removeObjectRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 83));
        removeObjectRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 82));
        stylizationDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 87));
        stylizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 86));
        stylizationRequestManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 85));
        chooseResultRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 88));
        permissionCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 89));
        // One app-wide instance: every palette screen sees the same saving state.
        fileSaveStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 90));
    }

    /**
     * Gives the receiver the single FirebaseAnalyticsSender as its event handler; the first call
     * also creates FirebaseAnalytics through id 45.
     */
    @Override
    public final void injectNotificationEventReceiver(NotificationEventReceiver receiver) {
        receiver.eventHandler = analyticsSenderProvider.get();
    }

    /**
     * Hilt's activity-retained component manager asks for this builder once per retained
     * activity scope.
     */
    @Override
    public final ActivityRetainedComponentBuilderImpl retainedComponentBuilder() {
        // A new builder on each call, carrying this component so retained child components resolve
        // through the same providers.
        return new ActivityRetainedComponentBuilderImpl(self);
    }

    /**
     * Returns the single SingleCheck factory; the senders it creates are new on each create call.
     */
    @Override
    public final MeltevexMessageSender.Factory getMeltevexMessageSenderFactory() {
        return meltevexMessageSenderFactoryProvider.get();
    }

    @Override
    public final UiComponentHelper getUiComponentHelper() {
        // A new UiComponentHelper on each call, built around this component.
        return new UiComponentHelper(self);
    }

    /**
     * Opens the plain "vira" preference file, private to the app. Every call
     * asks the Context again, and nothing here caches the result.
     */
    public final SharedPreferences getViraPreferences() {
        // checkNotNullFromProvides throws NullPointerException if the module yields null, so the
        // preferences lookup never runs on a null context. Android itself caches SharedPreferences
        // per file name within the process, so repeated calls still reach the same underlying
        // "vira" preferences.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return context.getSharedPreferences("vira", Context.MODE_PRIVATE);
    }

    /**
     * Because the provider is already scoped, every Lazy returned here yields the one
     * NetworkStatusTracker.
     */
    @Override
    public final Lazy<NetworkStatusTracker> lazyNetworkStatusTracker() {
        return DoubleCheck.lazy(networkStatusTrackerProvider);
    }

    /**
     * The raw cast retypes Lazy of FirebaseAnalyticsSender as Lazy of EventHandler; generics are
     * erased at run time and the sender is an EventHandler, so callers get the scoped sender.
     */
    @Override
    public final Lazy<EventHandler> lazyAnalyticsSender() {
        return (Lazy) DoubleCheck.lazy(analyticsSenderProvider);
    }

    /**
     * The provider is unscoped, so a Lazy memoizes only its own first result: two calls to
     * lazyNetworkHandler give two Lazy objects that each build their own NetworkHandler.
     */
    @Override
    public final Lazy<NetworkHandler> lazyNetworkHandler() {
        return DoubleCheck.lazy(networkHandlerProvider);
    }

    /**
     * The Lazy caches the application object on first get; the underlying provider is unscoped but
     * resolves the same Application each time.
     */
    @Override
    public final Lazy<Application> lazyApplication() {
        return DoubleCheck.lazy(applicationProvider);
    }

    @Override
    public final Lazy<CyraroRepository> lazyCyraroRepository() {
        return DoubleCheck.lazy(cyraroRepositoryProvider);
    }

    /**
     * Unscoped underneath, so each returned Lazy builds one FileLocator on its first get and keeps
     * it.
     */
    @Override
    public final Lazy<FileLocator> lazyFileOperationHelper() {
        return DoubleCheck.lazy(fileOperationHelperProvider);
    }

    /**
     * As above: each Lazy builds and keeps its own FileCache.
     */
    @Override
    public final Lazy<FileCache> lazyFileCache() {
        return DoubleCheck.lazy(fileCacheProvider);
    }

    /**
     * Returns the same SingleCheck factory as getRateLimiterFactory.
     */
    @Override
    public final RateLimiter.RateLimiterFactory rateLimiterFactory() {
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
        // Stored as a provider, so the trackers, and with them both repository graphs, Retrofit
        // and the database, are not built during injection.
        app.trackersHolderProvider = trackersHolderProvider;
        app.meltevexInitializerProvider = meltevexInitializerProvider;
        app.contextHolderProvider = contextHolderProvider;
        // The ConfigManager is resolved here only so that it is built at injection time.
        configManagerProvider.get();
        // The plain "vira" preferences; encryptedSharedPref on the next line is the separate
        // encrypted "e-vira" file from id 8.
        app.viraPreferences = getViraPreferences();
        app.encryptedSharedPref = encryptedPreferencesProvider.get();
        // Resolving the manager builds the active-state store (id 12) and EditPipeline (id 14),
        // which in turn opens the five palette screen stores and their DataStores.
        PaletteActiveStateManager manager = paletteActiveStateManagerProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // PaletteFileCleaner is built fresh here rather than through a provider; it gets the
        // scoped manager and the application context.
        app.paletteStateHelper = new PaletteFileCleaner(manager, context);
        // Resolving the web client also builds the shared OkHttpClient and, through its
        // interceptors, the token-expiry publisher; it does not build Retrofit or LoginRepository,
        // because the token interceptor holds only a Lazy.
        app.webClient = webClientProvider.get();
    }

    /**
     * Builds a new MeltevexLocalDataSource on every call, with no caching. Callers that call it
     * twice get two separate instances over the same database and preferences.
     */
    @Override
    public final MeltevexLocalDataSource getMeltevexLocalDataSource() {
        // dbProvider is scoped, so db here and db1 below are the same database; the DAO is taken
        // from it and checked for null before use.
        ViraDb db = dbProvider.get();
        MeltevexDao dao = db.meltevexDao();
        Preconditions.checkNotNullFromProvides(dao);
        SharedPreferences preferences = getViraPreferences();
        ViraDb db1 = dbProvider.get();
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
        Preconditions.checkNotNullFromProvides(context);
        // The rating-preferences factory is the SingleCheck instance shared with other callers.
        RatingPreferences.Factory factory = keyedPreferenceHelperFactoryProvider.get();
        return new MeltevexLocalDataSource(dao, preferences, db1, context, factory);
    }

    /**
     * The cast is needed because loginRepositoryProvider is a raw SwitchingProvider; each call
     * builds a new LoginRepository.
     */
    @Override
    public final LoginRepository getLoginRepository() {
        return (LoginRepository) loginRepositoryProvider.get();
    }

    @Override
    public final Lazy<QuanomexRepository> lazyConversationRepository() {
        return DoubleCheck.lazy(conversationRepositoryProvider);
    }

    @Override
    public final MeltevexRemoteDataSource getMeltevexRemoteDataSource() {
        // Getting Retrofit goes through the delegate set in the constructor; Retrofit.create
        // returns a new proxy for the interface on each call.
        Retrofit retrofit = (Retrofit) retrofitProvider.get();
        Object api = retrofit.create(MeltevexApi.class);
        MeltevexApi meltevexApi = (MeltevexApi) api;
        DownloadFileRequest downloader = fileDownloaderProvider.get();
        // A new remote data source on each call, so callers do not share one.
        return new MeltevexRemoteDataSource(meltevexApi, downloader);
    }

    @Override
    public final Lazy<FileCacheHelper> lazyFileCacheHelper() {
        return DoubleCheck.lazy(fileCacheHelperProvider);
    }

    /**
     * The single onboarding factory; each helper it creates shares the one onboarding DataStore.
     */
    @Override
    public final OnboardingHelper.OnboardingHelperFactory factory() {
        return onboardingHelperFactoryProvider.get();
    }

    /**
     * The preferences store of the onboarding flags, the one OnboardingHelper reads.
     */
    @Override
    public final DataStore<Preferences> preferencesDataStore() {
        return onboardingStoreProvider.get();
    }

    @Override
    public final Lazy<PaletteChangeBackgroundRepository> lazyPaletteChangeBackgroundRepository() {
        return DoubleCheck.lazy(changeBackgroundRepositoryProvider);
    }

    /**
     * The same FirebaseAnalyticsSender handed to the notification receiver and to the palette
     * repositories.
     */
    @Override
    public final EventHandler getAnalyticsSender() {
        return analyticsSenderProvider.get();
    }

    /**
     * The same SingleCheck rating-preferences factory returned by getKeyedPreferenceHelperFactory.
     */
    @Override
    public final RatingPreferences.Factory factory2() {
        return keyedPreferenceHelperFactoryProvider.get();
    }

    @Override
    public final MeltevexMessageProcessor.Factory getMeltevexMessageProcessorFactory() {
        return meltevexMessageProcessorFactoryProvider.get();
    }

    @Override
    public final RateLimiter.RateLimiterFactory getRateLimiterFactory() {
        return rateLimiterFactoryProvider.get();
    }

    /**
     * Unscoped binding: each call returns a new NetworkHandler.
     */
    @Override
    public final NetworkHandler getNetworkHandler() {
        return (NetworkHandler) networkHandlerProvider.get();
    }

    /**
     * The application context from the module, checked for null before it is returned.
     */
    @Override
    public final Context getContext() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    /**
     * The encrypted "e-vira" preferences from id 8, not the plain "vira" file that
     * getViraPreferences opens.
     */
    @Override
    public final SharedPreferences getPreferences() {
        return encryptedPreferencesProvider.get();
    }

    /**
     * The single SSE factory over the shared OkHttpClient.
     */
    @Override
    public final EventSource.Factory getEventSourceFactory() {
        return eventSourceFactoryProvider.get();
    }

    @Override
    public final RatingPreferences.Factory getKeyedPreferenceHelperFactory() {
        return keyedPreferenceHelperFactoryProvider.get();
    }

    /**
     * The scoped tracker; it holds its own NetworkHandler from the unscoped binding.
     */
    @Override
    public final NetworkStatusTracker getNetworkStatusTracker() {
        return networkStatusTrackerProvider.get();
    }

    /**
     * A proto DataStore with DataStoreFactory's defaults: no corruption handler, and a scope on the
     * IO dispatcher with a supervisor job. A null migration list means no migrations.
     */
    public static <T> DataStore<T> createStore(Serializer<T> serializer, List migrations, kotlin.jvm.functions.Function0 produceFile) {
        // Each call creates its own CoroutineScope, so every proto store runs on its own
        // IO-dispatched scope; the supervisor job has no parent, so a failing coroutine does not
        // cancel its siblings and the scope is never cancelled from here. Migrations in the list
        // run before the store's first read.
        return DataStoreFactory.INSTANCE.create(serializer, null, migrations != null ? migrations : CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), produceFile);
    }

    /** Creates the binding selected by {@code id}. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * The binding number chosen in the constructor; get accepts 0 through 90 and throws
         * AssertionError for anything else.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        public final T get() {
            // Every case runs inside this try, so any exception thrown while building a dependency
            // is rethrown unchanged through sneakyThrow instead of being wrapped.
            try {
                switch (id) {
                    case 0:
                        {
                            // The Sentry initializer only needs the application context.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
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
                            // The tracker wraps the scoped Talravio repository, so TrackersHolder
                            // and anyone else get the same repository through it.
                            TalravioRepository repository = component.talravioRepositoryProvider.get();
                            return (T) new TalravioTracker(repository);
                        }
                    case 3:
                        {
                            AppComponent component1 = component;
                            // Retrofit comes through the DelegateFactory; this get must not run
                            // before the constructor calls setDelegate, or the delegate throws.
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(TalravioApi.class);
                            TalravioApi talravioApi = (TalravioApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            TalravioRemoteDataSource remoteDataSource = new TalravioRemoteDataSource(talravioApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            TalravioDao dao = component2.talravioDaoProvider.get();
                            // The local source gets both the database and its Talravio DAO; the
                            // DAO itself comes from that same database (id 33).
                            TalravioLocalDataSource localDataSource = new TalravioLocalDataSource(db, dao);
                            // DownloadFileRequest is resolved twice in this branch: once for the remote
                            // data source and once for the repository itself.
                            FileLocator fileOperationHelper = (FileLocator) component.fileOperationHelperProvider.get();
                            DownloadFileRequest downloader1 = component.fileDownloaderProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            RatingPreferences.Factory preferenceHelperFactory = component.keyedPreferenceHelperFactoryProvider.get();
                            RateLimiter.RateLimiterFactory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            // The repository receives nine dependencies: the two data sources,
                            // file and download helpers, a fresh NetworkHandler, the shared
                            // network tracker, context, and the rating-preferences and
                            // rate-limiter factories.
                            return (T) new TalravioRepository(remoteDataSource, localDataSource, fileOperationHelper, downloader1,
                                    networkHandler, networkStatusTracker, context, preferenceHelperFactory, rateLimiterFactory);
                        }
                    case 4:
                        {
                            // Retrofit is built from the shared client and the shared Moshi, so
                            // every Retrofit API uses the same interceptors and JSON setup.
                            OkHttpClient client = component.okHttpClientProvider.get();
                            Moshi moshi = component.moshiProvider.get();
                            return (T) NetworkModule.INSTANCE.buildRetrofit(client, moshi);
                        }
                    case 5:
                        {
                            // The logging interceptor is set to Level.NONE, so it logs nothing
                            // while it stays in the chain.
                            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                            interceptor.level(HttpLoggingInterceptor.Level.NONE);
                            AddTokenAndSystemInterceptor tokenInterceptor = component.addTokenAndSystemInterceptorProvider.get();
                            TokenExpiryInterceptor invalidTokenInterceptor = component.invalidTokenInterceptorProvider.get();
                            CustomTimeoutInterceptor timeoutInterceptor = new CustomTimeoutInterceptor();
                            HttpInspectorInterceptor inspectorInterceptor = component.inspectorInterceptorProvider.get();
                            // OkHttp runs application interceptors in the order added (timeout,
                            // token expiry, inspector) before any network interceptors, and then
                            // the network interceptors (token header, logging) for each request
                            // sent on the wire, including redirects and retries.
                            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(timeoutInterceptor)
                                    .addNetworkInterceptor(tokenInterceptor).addNetworkInterceptor(interceptor)
                                    .addInterceptor(invalidTokenInterceptor).addInterceptor(inspectorInterceptor);
                            TimeUnit unit = TimeUnit.SECONDS;
                            // Read and write time out after 60 seconds each and connecting after
                            // 30; no call timeout is set, so OkHttp's default of none applies to
                            // the whole call.
                            OkHttpClient client = builder.readTimeout(60L, unit).writeTimeout(60L, unit)
                                    .connectTimeout(30L, unit).build();
                            // checkNotNullFromProvides throws NullPointerException if the build
                            // returned null.
                            Preconditions.checkNotNullFromProvides(client);
                            return (T) client;
                        }
                    case 6:
                        {
                            // The Lazy defers LoginRepository until the interceptor first asks for
                            // it, which breaks the Retrofit, OkHttp, interceptor, LoginRepository
                            // cycle; once asked, the Lazy keeps that one repository even though id
                            // 7 is unscoped.
                            Lazy loginRepository = DoubleCheck.lazy(component.loginRepositoryProvider);
                            return (T) new AddTokenAndSystemInterceptor(loginRepository);
                        }
                    case 7:
                        {
                            // Builds LoginLocalDataSource from the encrypted and plain
                            // preferences, a new FileCache, the database, the palette active-state
                            // manager and the EditPipeline, so this repository reaches both
                            // storage and palette state.
                            AppComponent component1 = component;
                            SharedPreferences preferences = component1.encryptedPreferencesProvider.get();
                            SharedPreferences preferences1 = component1.getViraPreferences();
                            FileCache fileCache = (FileCache) component1.fileCacheProvider.get();
                            ViraDb db = component1.dbProvider.get();
                            PaletteActiveStateManager manager = component1.paletteActiveStateManagerProvider.get();
                            EditPipeline screenStores = component1.paletteScreenStoresProvider.get();
                            LoginLocalDataSource localDataSource = new LoginLocalDataSource(preferences, preferences1, fileCache, db, manager, screenStores);
                            AppComponent component2 = component;
                            // Reaching Retrofit here is what closes the dependency cycle; it works
                            // because the delegate is set by the time the first LoginRepository is
                            // requested.
                            Retrofit retrofit = (Retrofit) component2.retrofitProvider.get();
                            Object api = retrofit.create(LoginApi.class);
                            LoginApi loginApi = (LoginApi) api;
                            Moshi moshi = component2.moshiProvider.get();
                            // The remote source gets the login API proxy and the shared Moshi.
                            LoginRemoteDataSource source = new LoginRemoteDataSource(loginApi, moshi);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            // Each build of id 7 ends with a new LoginRepository and a new
                            // NetworkHandler.
                            return (T) new LoginRepository(localDataSource, source, networkHandler);
                        }
                    case 8:
                        {
                            // Encrypted preferences named "e-vira", with a key from SecretKeyRef's
                            // default scheme; ids 13, 38, 40 and 66 follow the same recipe and
                            // differ only in the file name.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "e-vira", builder.build());
                        }
                    case 9:
                        {
                            // The FileCache is built from the application context alone; this
                            // binding is unscoped.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new FileCache(context);
                        }
                    case 10:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // Only the newest step (14 to 15) is known with its versions; the
                            // steps the tree holds without versions (app.database.migrations) are
                            // not registered, so an older schema takes the destructive fallback.
                            RoomDatabase.Builder<ViraDb> builder = Room.databaseBuilder(context, ViraDb.class, "vira.db");
                            // Room chains registered migrations from the installed version up to
                            // the current one, and the file "vira.db" is opened on first database
                            // access, not when build returns.
                            builder.addMigrations(new LatestMigration());
                            builder.fallbackToDestructiveMigration();
                            return (T) builder.build();
                        }
                    case 11:
                        {
                            // The manager gets the active-state store (id 12) and the EditPipeline
                            // (id 14), both scoped.
                            DataStore<ActiveStateProto> store = component.paletteActiveStateStoreProvider.get();
                            EditPipeline screenStores = component.paletteScreenStoresProvider.get();
                            return (T) new PaletteActiveStateManager(store, screenStores);
                        }
                    case 12:
                        {
                            // context and context1 are the same application context; the migration
                            // casts it to BaseViraApplication, so a different application class
                            // would throw ClassCastException here.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent component1 = component;
                            Context context1 = ApplicationContextModule_ProvideContextFactory.provideContext(component1.appContextModule);
                            Preconditions.checkNotNullFromProvides(context1);
                            // The migration reads the encrypted "vira-migrations" preferences from
                            // id 13.
                            SharedPreferences preferences = component1.migrationsPreferencesProvider.get();
                            ActiveStateMigration migration = new ActiveStateMigration(preferences, (BaseViraApplication) context1);
                            // The palette active-state store runs one migration; its file is
                            // palette_active_state.pb in the app's datastore folder, as stores 16
                            // and 18 keep theirs.
                            return (T) createStore(ActiveStateSerializer.INSTANCE, CollectionsKt.listOf(migration),
                                    () -> DataStoreFile.dataStoreFile(context, "palette_active_state.pb"));
                        }
                    case 13:
                        {
                            // Encrypted preferences named "vira-migrations", built the same way as
                            // id 8.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-migrations", builder.build());
                        }
                    case 14:
                        {
                            // Building the pipeline resolves all five screen stores, which opens
                            // five of the proto DataStore files through ids 16 to 24.
                            PaletteEnhancementStartScreenStore enhancementStore = component.paletteEnhancementStartScreenStoreProvider.get();
                            PaletteStylizationStartScreenStore stylizationStore = component.paletteStylizationStartScreenStoreProvider.get();
                            PaletteChangeBackgroundStartScreenStore changeBackgroundStartStore = component.changeBackgroundStartScreenStoreProvider.get();
                            PaletteChangeBackgroundActionScreenStore changeBackgroundActionStore = component.changeBackgroundActionScreenStoreProvider.get();
                            RemoveObjectStartScreenStore removeObjectStore = component.removeObjectStartScreenStoreProvider.get();
                            return (T) new EditPipeline(enhancementStore, stylizationStore, changeBackgroundStartStore,
                                    changeBackgroundActionStore, removeObjectStore);
                        }
                    case 15:
                        {
                            // Wraps the enhancement DataStore from id 16.
                            DataStore<ImagePathMessage> store = component.paletteEnhancementStateStoreProvider.get();
                            return (T) new PaletteEnhancementStartScreenStore(store);
                        }
                    case 16:
                        {
                            // The enhancement store runs one LastImageMigration, which also needs
                            // the application cast to BaseViraApplication.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) createStore(SettingsSerializer.INSTANCE,
                                    CollectionsKt.listOf(new LastImageMigration((BaseViraApplication) context)), () -> DataStoreFile.dataStoreFile(context, "palette_enhancement_start.pb"));
                        }
                    case 17:
                        {
                            // Wraps the stylization DataStore from id 18.
                            DataStore<StylizationStateProto> store = component.paletteStylizationStateStoreProvider.get();
                            return (T) new PaletteStylizationStartScreenStore(store);
                        }
                    case 18:
                        {
                            // This is the only store whose migration also gets the database, so
                            // building it opens the Room builder too.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ViraDb db = component.dbProvider.get();
                            return (T) createStore(PaletteStylizationStoreSerializer.INSTANCE,
                                    CollectionsKt.listOf(new PaletteStylizationPreferencesMigration((BaseViraApplication) context, db)), () -> DataStoreFile.dataStoreFile(context, "palette_stylization_start.pb"));
                        }
                    case 19:
                        {
                            // Wraps the change-background start DataStore from id 20.
                            DataStore<BackgroundState> store = component.changeBackgroundStartStateStoreProvider.get();
                            return (T) new PaletteChangeBackgroundStartScreenStore(store);
                        }
                    case 20:
                        {
                            // createStore turns the null migration list into an empty one.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // The change-background and remove-object stores (ids 20, 22, 24) pass
                            // null where the other stores pass a migration list.
                            return (T) createStore(app.proto.SettingsSerializer.INSTANCE, null, () -> DataStoreFile.dataStoreFile(context, "palette_change_background_start.pb"));
                        }
                    case 21:
                        {
                            // Wraps the change-background action DataStore from id 22.
                            DataStore<ImageEditRequest> store = component.changeBackgroundActionStateStoreProvider.get();
                            return (T) new PaletteChangeBackgroundActionScreenStore(store);
                        }
                    case 22:
                        {
                            // Action-screen store file palette_change_background_action.pb, with
                            // no migrations.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) createStore(app.proto.PaletteSettingsSerializer.INSTANCE, null, () -> DataStoreFile.dataStoreFile(context, "palette_change_background_action.pb"));
                        }
                    case 23:
                        {
                            // Wraps the remove-object DataStore from id 24; this same screen store
                            // is also handed to PaletteRemoveObjectRequestManager (id 82).
                            DataStore<RemoveObjectHistoryProto> store = component.removeObjectStartStateStoreProvider.get();
                            return (T) new RemoveObjectStartScreenStore(store);
                        }
                    case 24:
                        {
                            // Remove-object start store file palette_remove_object_start.pb, with
                            // no migrations.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) createStore(palette.removeobject.data.PaletteSettingsSerializer.INSTANCE, null, () -> DataStoreFile.dataStoreFile(context, "palette_remove_object_start.pb"));
                        }
                    case 25:
                        {
                            // A Moshi built with no added adapters; the single instance is shared
                            // by Retrofit and the JSON-reading classes.
                            return (T) new Moshi.Builder().build();
                        }
                    case 26:
                        {
                            // Unscoped: each NetworkHandler is a new object built from the
                            // application context.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new NetworkHandler(context);
                        }
                    case 27:
                        {
                            // The interceptor publishes through the single AiEventPublisher from
                            // id 28, the same one invalidTokenEventsProvider hands out elsewhere.
                            AiEventPublisher events = component.invalidTokenEventsProvider.get();
                            return (T) new TokenExpiryInterceptor(events);
                        }
                    case 28:
                        return (T) new AiEventPublisher();
                    case 29:
                        Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                        return (T) new HttpInspectorInterceptor();
                    case 30:
                        {
                            // DownloadFileRequest uses the HttpClient built on the shared OkHttp client,
                            // so downloads go through the same interceptors as Retrofit calls.
                            HttpClient webClient = component.webClientProvider.get();
                            Application application = (Application) component.applicationProvider.get();
                            return (T) new DownloadFileRequest(webClient, application);
                        }
                    case 31:
                        {
                            OkHttpClient client = component.okHttpClientProvider.get();
                            // The client config installs HttpTimeout (per-request timeouts) and
                            // hands the shared OkHttp client to the OkHttp engine.
                            return (T) HttpClientKt.HttpClient(OkHttp.INSTANCE, config -> {
                                // The install block sets nothing, so HttpTimeout keeps its default
                                // configuration and a request can still set its own timeout block.
                                config.install(HttpTimeoutKt.getHttpTimeout(), timeout -> Unit.INSTANCE);
                                config.engine(engine -> {
                                    engine.setPreconfigured(client);
                                    return Unit.INSTANCE;
                                });
                                return Unit.INSTANCE;
                            });
                        }
                    case 32:
                        {
                            // Contexts.getApplication finds the Application from the application
                            // context; the null check guards the value passed back.
                            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule));
                            Preconditions.checkNotNullFromProvides(application);
                            return (T) application;
                        }
                    case 33:
                        {
                            // Like each DAO case, this takes the DAO from the single database and
                            // rejects a null result.
                            ViraDb db = component.dbProvider.get();
                            TalravioDao dao = db.talravioDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 34:
                        {
                            // Unscoped: each get builds a new FileLocator from the application
                            // context.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new FileLocator(context);
                        }
                    case 35:
                        {
                            // The tracker gets its own NetworkHandler from the unscoped binding,
                            // separate from those held by the repositories.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new NetworkStatusTracker(context, networkHandler);
                        }
                    case 36:
                        // The factory itself holds no state; each create builds a new
                        // RatingPreferences for the given key and context over the plain "vira"
                        // preferences, looked up again on every call.
                        return (T) new RatingPreferences.Factory() {
                            @Override
                            public final RatingPreferences create(RatingType key, Context context) {
                                return new RatingPreferences(key, context, SwitchingProvider.this.component.getViraPreferences());
                            }
                        };
                    case 37:
                        // The factory is built once, but each create resolves its dependencies
                        // anew: two chat modes give two RateLimiters that share the
                        // "vira-rateLimiter" preferences and the ConfigRepository, but each gets
                        // its own LoginRepository because id 7 is unscoped.
                        return (T) new RateLimiter.RateLimiterFactory() {
                            @Override
                            public final RateLimiter create(ChatMode config, Supplier<CoroutineScope> supplier) {
                                SwitchingProvider provider;
                                AppComponent component1;
                                // The caller supplies the mode and a Supplier for the coroutine
                                // scope, so the limiter obtains its scope through the caller's
                                // supplier.
                                return new RateLimiter((provider = SwitchingProvider.this).component.rateLimiterPreferencesProvider.get(),
                                        (LoginRepository) (component1 = provider.component).loginRepositoryProvider.get(), supplier,
                                        component1.configRepositoryProvider.get(), config);
                            }
                        };
                    case 38:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            // Encrypted preferences named "vira-rateLimiter", built the same way
                            // as id 8.
                            return (T) SecurePreferences.create(context, "vira-rateLimiter", builder.build());
                        }
                    case 39:
                        {
                            // The config service proxy comes from the shared Retrofit.
                            Retrofit retrofit = (Retrofit) component.retrofitProvider.get();
                            Object api = retrofit.create(ConfigService.class);
                            ConfigService configApi = (ConfigService) api;
                            ConfigDataHelper helper = new ConfigDataHelper();
                            // Loads the native library "vira" before the remote data source is
                            // constructed. A second load of the same name in the same class loader
                            // is ignored, and if the library is missing the UnsatisfiedLinkError
                            // propagates, DoubleCheck stores nothing, and the next get tries
                            // again.
                            System.loadLibrary("vira");
                            ConfigRemoteDataSource remoteDataSource = new ConfigRemoteDataSource(configApi, helper);
                            AppComponent component1 = component;
                            // db and db1 are the same scoped database; the config DAO is taken
                            // from it.
                            ViraDb db = component1.dbProvider.get();
                            ViraDb db1 = component1.dbProvider.get();
                            ConfigApi dao = db1.configDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            // The local source also gets the encrypted "vira-config" preferences
                            // from id 40.
                            SharedPreferences preferences = component1.configPreferencesProvider.get();
                            ConfigLocalDataSource localDataSource = new ConfigLocalDataSource(db, dao, preferences);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new ConfigRepository(remoteDataSource, localDataSource, networkHandler);
                        }
                    case 40:
                        {
                            // Encrypted preferences named "vira-config", built the same way as id
                            // 8.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-config", builder.build());
                        }
                    case 41:
                        {
                            // Wraps the scoped Melririx repository.
                            MelririxRepository repository = component.melririxRepositoryProvider.get();
                            return (T) new MelririxTracker(repository);
                        }
                    // Melririx builds its own QuanomexRemoteDataSource for streaming. It is
                    // separate from the one inside QuanomexRepository (id 52).
                    case 42:
                        {
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(MelririxApi.class);
                            MelririxApi melririxApi = (MelririxApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            HttpClient webClient = component1.webClientProvider.get();
                            Moshi moshi = component1.moshiProvider.get();
                            // The streaming source is built over the Ktor client and Moshi, not
                            // Retrofit, and belongs only to this remote data source.
                            QuanomexRemoteDataSource streamingSource = new QuanomexRemoteDataSource(webClient, moshi);
                            ConfigRepository configRepository = component1.configRepositoryProvider.get();
                            MelririxRemoteDataSource remoteDataSource = new MelririxRemoteDataSource(melririxApi, downloader, streamingSource, configRepository);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            MelririxDao dao = component2.melririxDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            // The local source is constructed with the argument 0 and then filled
                            // field by field; all three fields are set before it reaches the
                            // repository.
                            MelririxLocalDataSource localDataSource = new MelririxLocalDataSource(0);
                            localDataSource.db = db;
                            localDataSource.dao = dao;
                            localDataSource.fileOperationHelper = fileOperationHelper;
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            // The repository gets the shared analytics sender and the two
                            // factories, as well as its data sources.
                            EventHandler analyticsSender = component.analyticsSenderProvider.get();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            RatingPreferences.Factory preferenceHelperFactory = component.keyedPreferenceHelperFactoryProvider.get();
                            RateLimiter.RateLimiterFactory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new MelririxRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender, context,
                                    preferenceHelperFactory, rateLimiterFactory);
                        }
                    case 43:
                        {
                            ViraDb db = component.dbProvider.get();
                            MelririxDao dao = db.melririxDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 44:
                        {
                            // The sender wraps the single FirebaseAnalytics instance from id 45.
                            FirebaseAnalytics analytics = component.firebaseAnalyticsProvider.get();
                            return (T) new FirebaseAnalyticsSender(analytics);
                        }
                    case 45:
                        {
                            // Double-checked locking on a static holder, so FirebaseAnalytics is
                            // fetched once per process even if another component instance also
                            // asks. FirebaseApp.getInstance throws IllegalStateException if the
                            // default Firebase app was not initialized first.
                            if (AnalyticsHolder.analytics == null) {
                                synchronized (AnalyticsHolder.lock) {
                                    if (AnalyticsHolder.analytics == null) {
                                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                        // getApplicationContext checks that the Firebase app is
                                        // still usable before its application context is read.
                                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                                    }
                                }
                            }
                            return (T) AnalyticsHolder.analytics;
                        }
                    case 46:
                        {
                            // Wraps the scoped Meltevex repository (id 47).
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
                            // getMeltevexRemoteDataSource also builds a new object per call, so
                            // the repository and the sync manager use separate remote sources over
                            // the same Retrofit and downloader.
                            MeltevexRemoteDataSource remoteDataSource = component.getMeltevexRemoteDataSource();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            // The sync manager is scoped, so resolving it here builds id 49 once,
                            // including its own local and remote sources.
                            MeltevexSyncManager syncManager = component.meltevexSyncManagerProvider.get();
                            AppComponent component1 = component;
                            MeltevexLocalDataSource localDataSource1 = component1.getMeltevexLocalDataSource();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component1.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // The local helper wraps the second local data source, not the one
                            // given to the repository.
                            MeltevexLocalHelper localHelper = new MeltevexLocalHelper(localDataSource1, context);
                            return (T) new MeltevexRepository(mediaHelper, localDataSource, remoteDataSource, networkHandler, syncManager, localHelper);
                        }
                    case 48:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new MeltevexMediaHelper(context);
                        }
                    case 49:
                        {
                            // The sync manager gets a new local source, a new remote source and
                            // the shared network tracker.
                            MeltevexLocalDataSource localDataSource = component.getMeltevexLocalDataSource();
                            MeltevexRemoteDataSource remoteDataSource = component.getMeltevexRemoteDataSource();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new MeltevexSyncManager(localDataSource, remoteDataSource, networkStatusTracker);
                        }
                    case 50:
                        {
                            // Unscoped; each get builds a new ContextHolder.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new ContextHolder(context);
                        }
                    case 51:
                        {
                            // Building ConfigManager builds ConfigRepository (id 39) and with it
                            // loads the native library.
                            ConfigRepository configRepository = component.configRepositoryProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new ConfigManager(configRepository, networkStatusTracker);
                        }
                    case 52:
                        {
                            AppComponent component1 = component;
                            // The Quanomex remote source talks through the Ktor HttpClient with
                            // the shared Moshi, not through Retrofit.
                            HttpClient webClient = component1.webClientProvider.get();
                            Moshi moshi = component1.moshiProvider.get();
                            QuanomexRemoteDataSource remoteDataSource = new QuanomexRemoteDataSource(webClient, moshi);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            QuanomexDao dao = component2.conversationDaoProvider.get();
                            // The local source gets the database and its Quanomex DAO from id 53.
                            QuanomexLocalDataSource localDataSource = new QuanomexLocalDataSource(db, dao);
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            // The repository also receives the shared network tracker and a new
                            // NetworkHandler.
                            return (T) new QuanomexRepository(remoteDataSource, localDataSource, networkStatusTracker, networkHandler);
                        }
                    case 53:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The Quanomex DAO from the single database, checked for null.
                            QuanomexDao dao = db.quanomexDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 54:
                        {
                            // The SSE factory uses the shared client, so event streams pass
                            // through the same interceptors as Retrofit calls.
                            OkHttpClient client = component.okHttpClientProvider.get();
                            return (T) EventSources.createFactory(client);
                        }
                    // Each processor gets a new Meltevex local data source and the caller's string.
                    case 55:
                        // The factory is cached by SingleCheck; each create call shares the Moshi
                        // instance but gets a new local data source.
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
                        // The factory is cached by SingleCheck; each create call resolves a new
                        // LoginRepository because id 7 is unscoped.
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
                            // The local source pairs the database with the Cyraro DAO from id 58.
                            AppComponent component1 = component;
                            ViraDb db = component1.dbProvider.get();
                            CyraroDataSource dao = component1.cyraroDaoProvider.get();
                            CyraroLocalDataSource localDataSource = new CyraroLocalDataSource(db, dao);
                            AppComponent component2 = component;
                            Retrofit retrofit = (Retrofit) component2.retrofitProvider.get();
                            Object api = retrofit.create(CyraroApi.class);
                            CyraroApi cyraroApi = (CyraroApi) api;
                            DownloadFileRequest downloader = component2.fileDownloaderProvider.get();
                            CyraroRemoteDataSource remoteDataSource = new CyraroRemoteDataSource(cyraroApi, downloader);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            // The repository gets the single RandomPromptGenerator from id 59.
                            RandomPromptGenerator promptGenerator = component.randomPromptGeneratorProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            return (T) new CyraroRepository(localDataSource, remoteDataSource, networkHandler, promptGenerator, networkStatusTracker);
                        }
                    case 58:
                        {
                            ViraDb db = component.dbProvider.get();
                            CyraroDataSource dao = db.cyraroDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 59:
                        // Built with no arguments and kept as one instance for the app.
                        return (T) new RandomPromptGenerator();
                    case 60:
                        {
                            // Two FileLocator objects are built in this case, one for the local
                            // source and one for the repository, because id 34 is unscoped; the
                            // two downloader gets return the same scoped instance.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteChangeBackgroundApi.class);
                            PaletteChangeBackgroundApi changeBackgroundApi = (PaletteChangeBackgroundApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            PaletteChangeBackgroundRemoteDataSource remoteDataSource = new PaletteChangeBackgroundRemoteDataSource(changeBackgroundApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteChangeBackgroundDao dao = component2.changeBackgroundDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            PaletteChangeBackgroundLocalDataSource localDataSource = new PaletteChangeBackgroundLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            PoemPicker helper = component.changeBackgroundHelperProvider.get();
                            FileLocator fileOperationHelper1 = (FileLocator) component.fileOperationHelperProvider.get();
                            DownloadFileRequest downloader1 = component.fileDownloaderProvider.get();
                            return (T) new PaletteChangeBackgroundRepository(remoteDataSource, localDataSource, networkHandler, helper,
                                    fileOperationHelper1, downloader1);
                        }
                    case 61:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The change-background DAO from the single database.
                            PaletteChangeBackgroundDao dao = db.paletteChangeBackgroundDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 62:
                        // Built with no arguments; scoped, so one instance is shared.
                        return (T) new PoemPicker();
                    case 63:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            // FileCache is unscoped, so each FileCacheHelper gets its own.
                            FileCache fileCache = (FileCache) component.fileCacheProvider.get();
                            return (T) new FileCacheHelper(context, fileCache);
                        }
                    case 64:
                        // The factory builds a new OnboardingHelper for each string passed in; all
                        // of them share the one onboarding DataStore.
                        return (T) new OnboardingHelper.OnboardingHelperFactory() {
                            @Override
                            public final OnboardingHelper create(String s) {
                                return new OnboardingHelper(SwitchingProvider.this.component.onboardingStoreProvider.get(), s);
                            }
                        };
                    case 65:
                        {
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            AppComponent component1 = component;
                            SharedPreferences preferences = component1.getViraPreferences();
                            // The migration reads the plain "vira" preferences and the encrypted
                            // "vira-migrations" preferences.
                            SharedPreferences preferences1 = component1.migrationsPreferencesProvider.get();
                            OnboardingMigration migration = new OnboardingMigration(preferences, preferences1);
                            // Unlike the proto stores, this store runs in the process lifecycle's
                            // coroutine scope rather than an IO scope from createStore.
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(ProcessLifecycleOwner.get());
                            List list = CollectionsKt.listOf(migration);
                            // The file producer names on_boarding_pref.preferences_pb in the app's
                            // datastore folder.
                            kotlin.jvm.functions.Function0<java.io.File> fileProducer = () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, "on_boarding_pref");
                            // PreferenceDataStoreFactory builds the file storage, runs the migration
                            // as a single step before the first read, and uses no corruption
                            // handler.
                            return (T) PreferenceDataStoreFactory.INSTANCE.create(null, list, scope, fileProducer);
                        }
                    case 66:
                        {
                            // Encrypted preferences named "vira-permissions", built the same way
                            // as id 8.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            SecretKeyRef.Builder builder = new SecretKeyRef.Builder(context);
                            builder.useDefaultScheme();
                            return (T) SecurePreferences.create(context, "vira-permissions", builder.build());
                        }
                    case 67:
                        {
                            // The handler gets the scoped change-background repository (id 60) and
                            // the application context.
                            PaletteChangeBackgroundRepository repository = component.changeBackgroundRepositoryProvider.get();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new PaletteChangeBackgroundRequestHandler(repository, context);
                        }
                    case 68:
                        {
                            // The helper gets the scoped Quanomex repository (id 52) and the
                            // application context.
                            QuanomexRepository repository = component.conversationRepositoryProvider.get();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new ConversationHelper(repository, context);
                        }
                    case 69:
                        {
                            // HomeLocalDataSource has a no-argument constructor; its dao field is
                            // set right after construction and before the repository gets it.
                            ChangelogSource dao = component.homeDaoProvider.get();
                            HomeLocalDataSource localDataSource = new HomeLocalDataSource();
                            localDataSource.dao = dao;
                            SharedPreferences preferences = component.getViraPreferences();
                            AppComponent component1 = component;
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component1.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            Moshi moshi = component1.moshiProvider.get();
                            // The reader gets the application context and the shared Moshi.
                            AppDependencies reader = new AppDependencies(context, moshi);
                            return (T) new VersionRepository(localDataSource, preferences, reader);
                        }
                    case 70:
                        {
                            // The home DAO from the single database.
                            ViraDb db = component.dbProvider.get();
                            ChangelogSource dao = db.homeDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 71:
                        {
                            // The banner manager gets the downloader, the network tracker, the
                            // context and the config repository, so building it builds id 39 as
                            // well.
                            DownloadFileRequest downloader = component.fileDownloaderProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            ConfigRepository configRepository = component.configRepositoryProvider.get();
                            return (T) new HomeWebBannerManager(downloader, networkStatusTracker, context, configRepository);
                        }
                    case 72:
                        {
                            // Only needs the application context.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new BackgroundTaskHelper(context);
                        }
                    case 73:
                        {
                            // Only needs the application context.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return (T) new UiContextHelper(context);
                        }
                    case 74:
                        // Built with no arguments; scoped.
                        return (T) new PaletteStateHolder();
                    case 75:
                        {
                            // The manager gets the scoped remove-background repository, a new
                            // NetworkHandler, the shared tracker and the analytics sender.
                            PaletteRemoveBackgroundRepository repository = component.removeBackgroundRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            EventHandler analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new PaletteRemoveBackgroundRequestManager(repository, networkHandler, networkStatusTracker, analyticsSender);
                        }
                    case 76:
                        {
                            // Remote source from the Retrofit proxy and downloader; local source
                            // from the database, its DAO (id 77) and a new FileLocator.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteRemoveBackgroundApi.class);
                            PaletteRemoveBackgroundApi removeBackgroundApi = (PaletteRemoveBackgroundApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            PaletteRemoveBackgroundRemoteDataSource remoteDataSource = new PaletteRemoveBackgroundRemoteDataSource(removeBackgroundApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteRemoveBackgroundDao dao = component2.removeBackgroundDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            PaletteRemoveBackgroundLocalDataSource localDataSource = new PaletteRemoveBackgroundLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new PaletteRemoveBackgroundRepository(remoteDataSource, localDataSource, networkHandler);
                        }
                    case 77:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The remove-background DAO from the single database.
                            PaletteRemoveBackgroundDao dao = db.removeBackgroundDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 78:
                        {
                            // The manager gets the enhancement repository, a new NetworkHandler,
                            // the shared tracker and the rate-limiter factory.
                            PaletteEnhancementRepository repository = component.enhancementRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            RateLimiter.RateLimiterFactory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteEnhancementRequestManager(repository, networkHandler, networkStatusTracker, rateLimiterFactory);
                        }
                    case 79:
                        {
                            // The same three-part pattern: Retrofit proxy plus downloader,
                            // database plus DAO plus FileLocator, then NetworkHandler and the
                            // analytics sender.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteEnhancementApi.class);
                            PaletteEnhancementApi enhancementApi = (PaletteEnhancementApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            PaletteEnhancementRemoteDataSource remoteDataSource = new PaletteEnhancementRemoteDataSource(enhancementApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteEnhancementDao dao = component2.enhancementDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            PaletteEnhancementLocalDataSource localDataSource = new PaletteEnhancementLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            EventHandler analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new PaletteEnhancementRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender);
                        }
                    case 80:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The enhancement DAO from the single database.
                            PaletteEnhancementDao dao = db.paletteEnhancementDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 81:
                        {
                            // The palette home repository needs no DAO: only the downloader, a new
                            // FileLocator and a new NetworkHandler.
                            DownloadFileRequest downloader = component.fileDownloaderProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component.fileOperationHelperProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            return (T) new PaletteHomeRepository(downloader, fileOperationHelper, networkHandler);
                        }
                    case 82:
                        {
                            // The manager receives the same scoped RemoveObjectStartScreenStore
                            // that EditPipeline holds, so both read and write through one
                            // DataStore on palette_remove_object_start.pb.
                            PaletteRemoveObjectRepository repository = component.removeObjectRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            RemoveObjectStartScreenStore startScreenStore = component.removeObjectStartScreenStoreProvider.get();
                            EventHandler analyticsSender = component.analyticsSenderProvider.get();
                            RateLimiter.RateLimiterFactory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteRemoveObjectRequestManager(repository, networkHandler, networkStatusTracker, startScreenStore,
                                    analyticsSender, rateLimiterFactory);
                        }
                    case 83:
                        {
                            // As with id 60, the downloader is resolved twice and returns one
                            // scoped instance, while the local source gets its own FileLocator.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteRemoveObjectService.class);
                            PaletteRemoveObjectService removeObjectApi = (PaletteRemoveObjectService) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            PaletteRemoveObjectRemoteDataSource remoteDataSource = new PaletteRemoveObjectRemoteDataSource(removeObjectApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteRemoveObjectDao dao = component2.removeObjectDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            PaletteRemoveObjectLocalDataSource localDataSource = new PaletteRemoveObjectLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            DownloadFileRequest downloader1 = component.fileDownloaderProvider.get();
                            return (T) new PaletteRemoveObjectRepository(remoteDataSource, localDataSource, networkHandler, downloader1);
                        }
                    case 84:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The remove-object DAO from the single database.
                            PaletteRemoveObjectDao dao = db.paletteRemoveObjectDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 85:
                        {
                            // The manager gets the stylization repository, a new NetworkHandler,
                            // the shared tracker and the rate-limiter factory.
                            PaletteStylizationRepository repository = component.stylizationRepositoryProvider.get();
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            NetworkStatusTracker networkStatusTracker = component.networkStatusTrackerProvider.get();
                            RateLimiter.RateLimiterFactory rateLimiterFactory = component.rateLimiterFactoryProvider.get();
                            return (T) new PaletteStylizationRequestManager(repository, networkHandler, networkStatusTracker, rateLimiterFactory);
                        }
                    case 86:
                        {
                            // Remote source from the Retrofit proxy and downloader; local source
                            // from the database, its DAO (id 87) and a new FileLocator; the
                            // repository adds the analytics sender.
                            AppComponent component1 = component;
                            Retrofit retrofit = (Retrofit) component1.retrofitProvider.get();
                            Object api = retrofit.create(PaletteStylizationApi.class);
                            PaletteStylizationApi stylizationApi = (PaletteStylizationApi) api;
                            DownloadFileRequest downloader = component1.fileDownloaderProvider.get();
                            PaletteStylizationRemoteDataSource remoteDataSource = new PaletteStylizationRemoteDataSource(stylizationApi, downloader);
                            AppComponent component2 = component;
                            ViraDb db = component2.dbProvider.get();
                            PaletteStylizationDao dao = component2.stylizationDaoProvider.get();
                            FileLocator fileOperationHelper = (FileLocator) component2.fileOperationHelperProvider.get();
                            PaletteStylizationLocalDataSource localDataSource = new PaletteStylizationLocalDataSource(db, dao, fileOperationHelper);
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            EventHandler analyticsSender = component.analyticsSenderProvider.get();
                            return (T) new PaletteStylizationRepository(remoteDataSource, localDataSource, networkHandler, analyticsSender);
                        }
                    case 87:
                        {
                            ViraDb db = component.dbProvider.get();
                            // The stylization DAO from the single database.
                            PaletteStylizationDao dao = db.paletteStylizationDao();
                            Preconditions.checkNotNullFromProvides(dao);
                            return (T) dao;
                        }
                    case 88:
                        {
                            // The choose-result repository has no local source; its remote source
                            // wraps only the downloader.
                            NetworkHandler networkHandler = (NetworkHandler) component.networkHandlerProvider.get();
                            DownloadFileRequest downloader = component.fileDownloaderProvider.get();
                            PaletteChooseResultRemoteDataSource remoteDataSource = new PaletteChooseResultRemoteDataSource(downloader);
                            return (T) new PaletteChooseResultRepository(networkHandler, remoteDataSource);
                        }
                    // Permission request times, kept in the "vira-permissions" encrypted
                    // preferences (id 66) under the permission's key.
                    case 89:
                        {
                            SharedPreferences preferences = component.permissionsPreferencesProvider.get();
                            return (T) new PermissionCache() {
                                @Override
                                public void saveTimestamp(long timestamp, String key) {
                                    // apply updates the in-memory preferences at once and writes
                                    // to disk in the background, so a getTimestamp right after
                                    // sees the new value.
                                    preferences.edit().putLong(key, timestamp).apply();
                                }

                                @Override
                                public long getTimestamp(String key) {
                                    // A key that was never saved reads as 0, so callers see 0 for
                                    // a permission with no recorded request.
                                    return preferences.getLong(key, 0L);
                                }
                            };
                        }
                    case 90:
                        // One instance for the app, built with no arguments.
                        return (T) new FileSaveStateManager();
                    default:
                        {
                            // Reached only for an id outside 0 to 90.
                            throw new AssertionError(id);
                        }
                }
            } catch (Throwable throwable) {
                // sneakyThrow never returns; the throw keyword is there because a statement is
                // needed, and the original throwable, checked or not, reaches the caller
                // unchanged.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions from the factories without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased at run time, so this rethrows the same object
            // without wrapping it in a RuntimeException.
            throw (T) thrown;
        }
    }
}
