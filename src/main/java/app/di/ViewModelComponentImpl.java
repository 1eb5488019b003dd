/*
 * Builds each of the app's view models on demand from the app component's bindings.
 * getHiltViewModelMap maps class names to providers whose get() calls a constructor.
 * getHiltViewModelAssistedMap maps names to factories that take a runtime value, such as an
 * intent, a uri or a chat id. Both maps are made read-only and handed to LazyClassKeyMap, which
 * matches entries to classes by name. The SavedStateHandle fixed at construction goes to every
 * view model built here that takes one, while application() and downloadSaver() give each
 * constructor objects made for that call.
 */
package app.di;

import android.content.Intent;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import android.app.Application;

import app.config.ui.ConfigViewModel;
import app.archive.TalravioSearchViewModel;
import app.conversation.ui.HistoryViewModel;
import app.cyraro.gallery.CyraroGalleryViewModel;
import app.cyraro.gallery.SelectionHolder;
import app.deeplink.DeepLinkHandler;
import app.files.DownloadSaver;
import app.files.FileCache;
import app.cyraro.crop.CyraroCropViewModel;
import app.cyraro.details.CyraroDetailsViewModel;
import app.cyraro.descriptor.DescriptorViewModel;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.melririx.newaudio.AudioUploadViewModel;
import app.ticketing.TicketingApi;
import app.ticketing.TicketingRemoteDataSource;
import app.ticketing.TicketingRepository;
import app.ticketing.webview.TicketingWebViewViewModel;
import app.ui.screen.AudioRecorder;
import ai.ralrevia.app.features.ava_negar.ui.record.VoiceRecordingViewModel;
import ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel;
import ai.ralrevia.app.features.ticketing.ui.TicketingWebViewHelper;
import melririx.detail.MelririxDetailViewModel;
import palette.enhancement.start.PaletteEnhancementViewModel;
import retrofit2.Retrofit;
import app.files.FileLocator;
import app.grid.CyraroArchiveListViewModel;
import app.main.SharedViewModel;
import app.mediastore.MediaStoreReader;
import app.gallery.PaletteGalleryViewModel;
import app.palette.filter.EditorViewModel;
import app.palette.chooseresult.PaletteChooseResultViewModel;
import app.palette.ui.PalettePreprocessor;
import app.wrappers.PaletteCropViewModel;
import app.palette.PaletteActiveState;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.ui.actions.ArchiveViewModel;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;
import archive.detail.ArchiveDetailViewModel;
import kotlin.jvm.internal.Ref;
import app.login.otp.LoginOtpViewModel;
import app.sections.HomeViewModel;
import app.sms.retriever.ViraGoogleSmsRetriever;
import app.ui3.UiExceptionMapper;

import login.mobile.ChangeUserConfirmationViewModel;
import login.mobile.LoginMobileViewModel;
import app.login.LoginRepository;
import app.onboarding.OnboardingViewModel;
import app.splash.SplashScreenViewModel;

import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component of this app: one per view model, holding its SavedStateHandle. Hilt's
 * view model factory reads the two maps below, keyed by view model class name: plain view models
 * come from providers, view models with runtime arguments from their assisted factories.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Every class name that either map below holds; the activity component lists them as the keys
     * the Hilt factory recognises.
     */
    public static final String[] VIEW_MODEL_KEYS = {
            "app.splash.SplashScreenViewModel",
            "app.di.LoginViewModel",
            "app.onboarding.OnboardingViewModel",
            "login.mobile.LoginMobileViewModel",
            "login.mobile.ChangeUserConfirmationViewModel",
            "app.login.otp.LoginOtpViewModel",
            "app.sections.HomeViewModel",
            "app.config.ui.ConfigViewModel",
            "app.conversation.ui.HistoryViewModel",
            "app.ratelimit.ui.Voice2VoiceConversationViewModel",
            "app.ui.actions.ArchiveViewModel",
            "app.main.SharedViewModel",
            "app.archive.TalravioSearchViewModel",
            "app.grid.CyraroArchiveListViewModel",
            "app.cyraro.gallery.CyraroGalleryViewModel",
            "app.ui.dialog3.PaletteChangeBackgroundResultViewModel",
            "archive.detail.ArchiveDetailViewModel",
            "app.home.HomeViewModel",
            "app.home.sheet.NotificationPermissionViewModel",
            "ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel",
            "app.search.SearchViewModel",
            "ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel",
            "app.ticketing.webview.TicketingWebViewViewModel",
            "ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel",
            "app.talravio.detail.TalravioDetailsViewModel",
            "app.cyraro.details.CyraroDetailsViewModel",
            "app.cyraro.crop.CyraroCropViewModel",
            "melririx.detail.MelririxDetailViewModel",
            "ai.ralrevia.app.features.ava_negar.ui.record.VoiceRecordingViewModel",
            "palette.enhancement.start.PaletteEnhancementViewModel",
            "app.cyraro.descriptor.DescriptorViewModel",
            "app.melririx.newaudio.AudioUploadViewModel",
            "app.melririx.archive.MelririxArchiveListViewModel",
            "app.gallery.PaletteGalleryViewModel",
            "app.palette.filter.EditorViewModel",
            "app.wrappers.PaletteCropViewModel",
            "app.ui2.PaletteRemoveObjectStartViewModel",
            "app.palette.background.PaletteChangeBackgroundStartViewModel",
            "app.ui.screen2.PaletteStylizationViewModel",
            "app.palette.chooseresult.PaletteChooseResultViewModel",
    };

    /**
     * The source of every repository, store and provider the view models receive. Most come
     * through its Provider fields, so whether two view models share an object depends on how those
     * providers are bound, not on this class.
     */
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Passed to every view model here that takes one (login OTP, archive detail, chat, ticketing,
     * details and audio upload screens), so all of them read arguments and saved values from this
     * one handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * All three are stored as given; the lambdas below read appComponent only when a provider or
     * factory runs, so a bad component shows up then, not here.
     */
    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
            SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Rebuilds the whole map on each call. No view model is made while filling it: each value is a
     * lambda, and only its get() calls the constructor, so every get() returns a new view model
     * with new per-call helpers.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Ends with 33 entries, which together with the 7 assisted factories make up the 40 names
        // of VIEW_MODEL_KEYS, each in exactly one map. The capacity of 2 is only a starting size
        // hint; the map grows as entries are added and keeps their insertion order.
        Map providers = new LinkedHashMap(2);
        // Each get() builds a new view model from the app component's bindings.
        providers.put("app.di.LoginViewModel", (Provider<ViewModel>) () -> new LoginViewModel(appComponent.getLoginRepository()));
        // Gets its repository through the same getLoginRepository call as LoginViewModel, so both
        // receive whatever instance that getter returns.
        providers.put("app.onboarding.OnboardingViewModel",
                (Provider<ViewModel>) () -> new OnboardingViewModel(appComponent.getLoginRepository()));
        // The login screens: the error texts and the SMS code reader are built per view model on
        // the application context.
        providers.put("login.mobile.LoginMobileViewModel",
                (Provider<ViewModel>) () -> new LoginMobileViewModel(appComponent.getLoginRepository(),
                        new UiExceptionMapper(appComponent.getContext()), new ViraGoogleSmsRetriever(appComponent.getContext()),
                        appComponent.getNetworkHandler()));
        providers.put("login.mobile.ChangeUserConfirmationViewModel",
                (Provider<ViewModel>) () -> new ChangeUserConfirmationViewModel(new UiExceptionMapper(appComponent.getContext()),
                        appComponent.getLoginRepository()));
        // The only login screen given savedStateHandle. It also receives the context cast to
        // Application, which throws ClassCastException when get() runs if the component's context
        // is anything else.
        providers.put("app.login.otp.LoginOtpViewModel",
                (Provider<ViewModel>) () -> new LoginOtpViewModel(appComponent.getLoginRepository(),
                        new UiExceptionMapper(appComponent.getContext()), (Application) appComponent.getContext(),
                        new ViraGoogleSmsRetriever(appComponent.getContext()), appComponent.getNetworkHandler(), savedStateHandle));
        // This is app.sections.HomeViewModel. It is a different class from app.home.HomeViewModel
        // further down; the full class names keep the two keys apart. The file helper comes out of
        // its provider untyped and is cast to FileLocator, a cast that fails at get() if the bound
        // object is not one.
        providers.put("app.sections.HomeViewModel",
                (Provider<ViewModel>) () -> new HomeViewModel(appComponent.getViraPreferences(),
                        (FileLocator) appComponent.fileOperationHelperProvider.get(), appComponent.paletteHomeRepositoryProvider.get(),
                        appComponent.configRepositoryProvider.get(), appComponent.paletteActiveStateManagerProvider.get()));
        providers.put("app.config.ui.ConfigViewModel",
                (Provider<ViewModel>) () -> new ConfigViewModel(appComponent.configRepositoryProvider.get()));
        providers.put("app.conversation.ui.HistoryViewModel",
                (Provider<ViewModel>) () -> new HistoryViewModel(appComponent.meltevexRepositoryProvider.get()));
        // The archive screens read the plain "vira" preferences; downloads go through a saver
        // made per view model on the application.
        providers.put("app.ui.actions.ArchiveViewModel",
                (Provider<ViewModel>) () -> new ArchiveViewModel(appComponent.conversationRepositoryProvider.get(),
                        appComponent.getViraPreferences(), application(), appComponent.quanomexRequestManagerHandler()));
        // Takes no dependencies, yet each get() still returns a new instance.
        providers.put("app.main.SharedViewModel", (Provider<ViewModel>) () -> new SharedViewModel());
        providers.put("app.archive.TalravioSearchViewModel",
                (Provider<ViewModel>) () -> new TalravioSearchViewModel(appComponent.talravioRepositoryProvider.get()));
        // The UiExceptionMapper and the DownloadSaver are made for this view model alone. The
        // preferences, repository, analytics, network tracker and rate limiter factory come from
        // the app component.
        providers.put("app.grid.CyraroArchiveListViewModel",
                (Provider<ViewModel>) () -> new CyraroArchiveListViewModel(appComponent.getViraPreferences(),
                        appComponent.cyraroRepositoryProvider.get(), application(), downloadSaver(),
                        appComponent.analyticsSenderProvider.get(), new UiExceptionMapper(appComponent.getContext()),
                        appComponent.networkStatusTrackerProvider.get(), appComponent.rateLimiterFactoryProvider.get()));
        // A new MediaStoreReader and SelectionHolder for each view model, so its selection state
        // is not shared with any other view model built here.
        providers.put("app.cyraro.gallery.CyraroGalleryViewModel",
                (Provider<ViewModel>) () -> new CyraroGalleryViewModel(new MediaStoreReader(application()), application(),
                        new SelectionHolder()));
        // Gets a PaletteActiveState of its own, separate from the one
        // PaletteChangeBackgroundStartViewModel builds for itself. It is not given the shared
        // paletteActiveStateManagerProvider.
        providers.put("app.ui.dialog3.PaletteChangeBackgroundResultViewModel",
                (Provider<ViewModel>) () -> new PaletteChangeBackgroundResultViewModel(application(), downloadSaver(),
                        new PaletteActiveState()));
        // Shares this component's savedStateHandle, from which the detail screen's arguments are
        // reached.
        providers.put("archive.detail.ArchiveDetailViewModel",
                (Provider<ViewModel>) () -> new ArchiveDetailViewModel(appComponent.conversationRepositoryProvider.get(),
                        appComponent.getViraPreferences(), downloadSaver(), savedStateHandle, application()));
        // The app's home and its notification-permission sheet.
        providers.put("app.home.HomeViewModel",
                (Provider<ViewModel>) () -> new app.home.HomeViewModel(appComponent.getContext(),
                        appComponent.getViraPreferences(), appComponent.homeRepositoryProvider.get()));
        providers.put("app.home.sheet.NotificationPermissionViewModel",
                (Provider<ViewModel>) () -> new app.home.sheet.NotificationPermissionViewModel(appComponent.getLoginRepository(),
                        appComponent.getViraPreferences()));
        // Takes the rate limiter factory, the preferences and savedStateHandle, along with its own
        // exception mapper.
        providers.put("ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel",
                (Provider<ViewModel>) () -> new ai.ralrevia.app.features.meltevex.ui.chat.MeltevexChatViewModel(
                        appComponent.meltevexRepositoryProvider.get(), new UiExceptionMapper(appComponent.getContext()),
                        appComponent.getViraPreferences(), savedStateHandle, appComponent.rateLimiterFactoryProvider.get()));
        providers.put("app.search.SearchViewModel",
                (Provider<ViewModel>) () -> new app.search.SearchViewModel(appComponent.conversationRepositoryProvider.get(),
                        appComponent.analyticsSenderProvider.get()));
        // common.StorageUtils is made for each view model on the context. The file locator is cast
        // from the file helper provider, as for app.sections.HomeViewModel.
        providers.put("ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel",
                (Provider<ViewModel>) () -> new ai.ralrevia.app.features.talravio.ui.archive.TalravioArchiveListViewModel(
                        appComponent.talravioRepositoryProvider.get(), new UiExceptionMapper(appComponent.getContext()),
                        new common.StorageUtils(appComponent.getContext()), (FileLocator) appComponent.fileOperationHelperProvider.get(),
                        application(), appComponent.analyticsSenderProvider.get(), appComponent.getViraPreferences(),
                        appComponent.networkStatusTrackerProvider.get()));
        // The support-ticket page: its repository reads a token from the ticketing API; the web
        // view helper is made per view model.
        providers.put("app.ticketing.webview.TicketingWebViewViewModel",
                (Provider<ViewModel>) () -> new TicketingWebViewViewModel(new TicketingRepository(new TicketingRemoteDataSource(
                        ((Retrofit) appComponent.retrofitProvider.get()).create(TicketingApi.class)), appComponent.getNetworkHandler()),
                        savedStateHandle, new UiExceptionMapper(appComponent.getContext()), new TicketingWebViewHelper(),
                        appComponent.networkStatusTrackerProvider.get()));
        providers.put("ai.ralrevia.app.features.talravio.ui.file_creation.TalravioFileCreationViewModel",
                (Provider<ViewModel>) () -> new TalravioFileCreationViewModel(appComponent.talravioRepositoryProvider.get(),
                        appComponent.getViraPreferences(), appComponent.onboardingStoreProvider.get(), application()));
        providers.put("app.talravio.detail.TalravioDetailsViewModel",
                (Provider<ViewModel>) () -> new app.talravio.detail.TalravioDetailsViewModel(application(), appComponent.talravioRepositoryProvider.get()));
        // Like MelririxDetailViewModel below, this detail view model takes savedStateHandle and a
        // DownloadSaver of its own.
        providers.put("app.cyraro.details.CyraroDetailsViewModel",
                (Provider<ViewModel>) () -> new CyraroDetailsViewModel(application(), appComponent.cyraroRepositoryProvider.get(),
                        appComponent.getViraPreferences(), downloadSaver(), appComponent.analyticsSenderProvider.get(), savedStateHandle));
        providers.put("melririx.detail.MelririxDetailViewModel",
                (Provider<ViewModel>) () -> new MelririxDetailViewModel(application(), appComponent.getViraPreferences(), downloadSaver(),
                        appComponent.melririxRepositoryProvider.get(), savedStateHandle, appComponent.rateLimiterFactoryProvider.get()));
        // A recorder per view model, on the application.
        providers.put("ai.ralrevia.app.features.ava_negar.ui.record.VoiceRecordingViewModel",
                (Provider<ViewModel>) () -> new VoiceRecordingViewModel(appComponent.getViraPreferences(), new AudioRecorder(application()),
                        application()));
        // The four palette start view models (enhancement, remove object, change background,
        // stylization) each take their own start-screen store. EditorViewModel receives all four
        // of those stores, so the editor and a start screen share a store object only as far as
        // these providers return the same instance.
        providers.put("palette.enhancement.start.PaletteEnhancementViewModel",
                (Provider<ViewModel>) () -> new PaletteEnhancementViewModel(application(), appComponent.enhancementRequestManagerProvider.get(),
                        new UiExceptionMapper(appComponent.getContext()), appComponent.enhancementRepositoryProvider.get(),
                        appComponent.fileSaveStateManagerProvider.get(), downloadSaver(), appComponent.paletteActiveStateManagerProvider.get(),
                        appComponent.paletteEnhancementStartScreenStoreProvider.get(), appComponent.networkStatusTrackerProvider.get(),
                        appComponent.rateLimiterFactoryProvider.get()));
        // Receives the shared paletteActiveStateManagerProvider but no PaletteActiveState of its
        // own.
        providers.put("app.ui2.PaletteRemoveObjectStartViewModel",
                (Provider<ViewModel>) () -> new app.ui2.PaletteRemoveObjectStartViewModel(application(),
                        appComponent.removeObjectRequestManagerProvider.get(), appComponent.paletteActiveStateManagerProvider.get(),
                        appComponent.removeObjectStartScreenStoreProvider.get(), downloadSaver(), appComponent.networkStatusTrackerProvider.get()));
        // The widest constructor here. It gets both a new PaletteActiveState and the shared
        // active-state manager. The file cache and file locator are cast from untyped providers,
        // and each cast fails at get() if the bound type differs.
        providers.put("app.palette.background.PaletteChangeBackgroundStartViewModel",
                (Provider<ViewModel>) () -> new app.palette.background.PaletteChangeBackgroundStartViewModel(
                        appComponent.removeBackgroundRequestManagerProvider.get(), appComponent.removeBackgroundRepositoryProvider.get(),
                        application(), (FileCache) appComponent.fileCacheProvider.get(), new PaletteActiveState(), downloadSaver(),
                        appComponent.paletteActiveStateManagerProvider.get(), appComponent.changeBackgroundStartScreenStoreProvider.get(),
                        appComponent.getViraPreferences(), (FileLocator) appComponent.fileOperationHelperProvider.get(),
                        appComponent.changeBackgroundRepositoryProvider.get(), appComponent.networkStatusTrackerProvider.get()));
        // Built the same way as PaletteEnhancementViewModel, but with the stylization request
        // manager, repository and start-screen store.
        providers.put("app.ui.screen2.PaletteStylizationViewModel",
                (Provider<ViewModel>) () -> new app.ui.screen2.PaletteStylizationViewModel(application(), appComponent.stylizationRequestManagerProvider.get(),
                        appComponent.stylizationRepositoryProvider.get(), new UiExceptionMapper(appComponent.getContext()),
                        appComponent.fileSaveStateManagerProvider.get(), downloadSaver(), appComponent.paletteActiveStateManagerProvider.get(),
                        appComponent.paletteStylizationStartScreenStoreProvider.get(), appComponent.networkStatusTrackerProvider.get(),
                        appComponent.rateLimiterFactoryProvider.get()));
        providers.put("app.cyraro.descriptor.DescriptorViewModel",
                (Provider<ViewModel>) () -> new DescriptorViewModel(appComponent.cyraroRepositoryProvider.get(),
                        appComponent.getViraPreferences()));
        // The melririx new-audio screen reads its "filePath" argument from the saved state.
        providers.put("app.melririx.newaudio.AudioUploadViewModel",
                (Provider<ViewModel>) () -> new AudioUploadViewModel(appComponent.getViraPreferences(),
                        (FileCache) appComponent.fileCacheProvider.get(), new UiExceptionMapper(appComponent.getContext()), savedStateHandle,
                        application(), appComponent.configRepositoryProvider.get()));
        providers.put("app.melririx.archive.MelririxArchiveListViewModel",
                (Provider<ViewModel>) () -> new MelririxArchiveListViewModel(appComponent.melririxRepositoryProvider.get(),
                        appComponent.getViraPreferences(), application(), appComponent.networkStatusTrackerProvider.get()));
        // Made read-only so that whoever reads the map through LazyClassKeyMap cannot add or
        // remove entries.
        Map map = providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
        // Entries are looked up by class name, so each key string must match the view model's
        // fully qualified name exactly. A mistyped key leaves that view model with no provider.
        return LazyClassKeyMap.<Provider<ViewModel>>of(map);
    }

    /**
     * Holds factories, not view models. The caller picks a factory by class name and calls it with
     * the runtime value; only then is the view model built. Like the provider map, it is rebuilt
     * on every call.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        Map factories = new LinkedHashMap(2);
        // The splash view model takes the launching intent, so deep-link extras reach it.
        factories.put("app.splash.SplashScreenViewModel", new SplashScreenViewModel.SplashScreenViewModelFactory() {
            @Override
            public SplashScreenViewModel create(Intent intent) {
                // Reaches the app component through the outer instance, since inside this
                // anonymous class this is the factory itself.
                AppComponent owner = ViewModelComponentImpl.this.appComponent;
                // Read once and handed to both DeepLinkHandler and SplashScreenViewModel, so
                // within one create the two use the same repository object.
                LoginRepository loginRepository = owner.getLoginRepository();
                // A new DeepLinkHandler for each splash view model. It is built from the feature
                // repositories, the config repository, the palette active-state manager, the login
                // repository and the rate limiter factory.
                DeepLinkHandler deepLinkHandler = new DeepLinkHandler(owner.talravioRepositoryProvider.get(),
                        owner.melririxRepositoryProvider.get(), owner.cyraroRepositoryProvider.get(),
                        owner.configRepositoryProvider.get(), owner.paletteActiveStateManagerProvider.get(), loginRepository,
                        owner.rateLimiterFactoryProvider.get());
                return new SplashScreenViewModel(deepLinkHandler, owner.factory(), loginRepository, intent);
            }
        });
        // Voice-to-voice takes the id of the chat it continues.
        factories.put("app.ratelimit.ui.Voice2VoiceConversationViewModel",
                (Voice2VoiceConversationViewModel.Factory) conversationId -> new Voice2VoiceConversationViewModel(conversationId,
                        application(), appComponent.meltevexRepositoryProvider.get(), appComponent.rateLimiterFactoryProvider.get()));
        // The cyraro crop screen takes the uri of the picked image.
        factories.put("app.cyraro.crop.CyraroCropViewModel",
                (CyraroCropViewModel.Factory) imageUri -> new CyraroCropViewModel((FileCache) appComponent.fileCacheProvider.get(), imageUri,
                        application()));
        // The photo editor's gallery takes the feature it picks an image for (its size bounds).
        factories.put("app.gallery.PaletteGalleryViewModel",
                (PaletteGalleryViewModel.Factory) type -> new PaletteGalleryViewModel(new MediaStoreReader(application()),
                        application(), type));
        // The photo editor takes the image and feature it opens on (or the feature left active).
        factories.put("app.palette.filter.EditorViewModel",
                (EditorViewModel.ViewModelFactory) filter -> new EditorViewModel(
                        new PalettePreprocessor(application(), (FileCache) appComponent.fileCacheProvider.get()),
                        appComponent.paletteEnhancementStartScreenStoreProvider.get(),
                        appComponent.paletteStylizationStartScreenStoreProvider.get(),
                        appComponent.changeBackgroundStartScreenStoreProvider.get(),
                        appComponent.removeObjectStartScreenStoreProvider.get(),
                        appComponent.changeBackgroundActionScreenStoreProvider.get(),
                        appComponent.paletteActiveStateManagerProvider.get(), application(), filter));
        // The photo editor's crop takes the uri of the image it cuts.
        factories.put("app.wrappers.PaletteCropViewModel",
                (PaletteCropViewModel.PaletteCropViewModelFactory) uri -> new PaletteCropViewModel(
                        (FileCache) appComponent.fileCacheProvider.get(), uri, application()));
        // The choose-result screen takes the results' address and the files they go to.
        factories.put("app.palette.chooseresult.PaletteChooseResultViewModel",
                (PaletteChooseResultViewModel.ViewModelFactory) (imageUrl, imagePaths) -> new PaletteChooseResultViewModel(imageUrl,
                        imagePaths, appComponent.chooseResultRepositoryProvider.get(), new UiExceptionMapper(appComponent.getContext()),
                        appComponent.getNetworkHandler(), appComponent.getViraPreferences(),
                        appComponent.networkStatusTrackerProvider.get()));
        // Made read-only, like the provider map. Each lambda above is cast to the factory
        // interface its view model declares, and that type is what a caller must cast the value
        // back to.
        Map map = Collections.unmodifiableMap(factories);
        return LazyClassKeyMap.<Object>of(map);
    }

    /**
     * Casts the app component's context on every call. If getContext returns anything other than
     * the Application, each caller fails with ClassCastException when its provider or factory
     * runs.
     */
    private Application application() {
        return (Application) appComponent.getContext();
    }

    /**
     * Makes a new DownloadSaver on each call, so no two view models, and no two arguments of one
     * view model, share a saver.
     */
    private DownloadSaver downloadSaver() {
        // The saver reads the free space of the application's storage through this holder.
        Ref.ObjectRef<Object> environment = new Ref.ObjectRef<>();
        // Filled before the saver is constructed, so the holder already carries the application
        // when DownloadSaver receives it.
        environment.element = application();
        return new DownloadSaver(application(), environment);
    }
}
