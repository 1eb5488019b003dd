/*
 * Builds the view models for one view-model scope, plus factories for view models that need
 * runtime arguments. Each is wired from app-wide providers held by AppComponentImpl and from the
 * scope's own SavedStateHandle. The constructor creates 47 IndexedProvider instances numbered 0 to
 * 46: ids 0 to 36 construct a view model directly, and ids 37 to 46 return a factory whose create
 * method builds the view model from values the caller passes in. viewModelProviders and
 * assistedFactories publish these as read-only maps keyed by strings, wrapped in O9.c_2. The
 * switch in IndexedProvider.get is the only place that turns an id into an object, so a field's
 * id, its switch case and its map key must be changed together.
 */
package b;

import account.AccountRepository;

import ai.ralrevia.app.features.talravio.data.TalravioRepository;
import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository;
import ai.ralrevia.app.features.palette.home.data.PaletteHomeRepository;
import ai.ralrevia.app.features.palette.removeObject.data.PaletteRemoveObjectRepository;
import ai.ralrevia.app.features.ticketing.ui.TicketingWebViewHelper;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;

import data.MediaRepository;

import app.ui.screen2.ImageGenerator;

import files.FileRepository;

import helper.ContextHelper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import K0.MessageRepository;

import media.MediaPlayerManager;

import ob.B_2;

import records.RecordRepository;

import retrofit2.Retrofit;

import settings.SettingsStore;

import upscale.UpscaleRepository;

import Y1.MaskState;

/**
 * Every field is final and set once in the constructor. Nothing is built until a provider's get or
 * a factory's create is called, and each such call assembles its object from the app component at
 * that moment.
 */
public final class ViewModelComponentImpl extends ViewModelComponent {
    /**
     * Source of every app-wide dependency. The constructor hands this same instance to each
     * IndexedProvider together with this component, so inside get both appComponent and
     * component.appComponent refer to one object.
     */
    public final AppComponentImpl appComponent;
    /**
     * Handle given when this scope is created. Every view model built here that takes a
     * SavedStateHandle receives this same instance, so they all read and write one set of saved
     * entries.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Providers for view models built without runtime arguments. Field order follows the ids 0 to
     * 36 set in the constructor, and each one is published in viewModelProviders under one string
     * key. Each get on one of these builds a new view model, because its switch case constructs
     * with new and keeps nothing.
     */
    public final IndexedProvider uCProvider;
    public final IndexedProvider hI0Provider;
    public final IndexedProvider bP1Provider;
    public final IndexedProvider sAProvider;
    public final IndexedProvider vNProvider;
    public final IndexedProvider wAProvider;
    public final IndexedProvider yJProvider;
    public final IndexedProvider i1GProvider;
    public final IndexedProvider c0CProvider;
    public final IndexedProvider i0M0Provider;
    public final IndexedProvider m0SProvider;
    public final IndexedProvider w0EProvider;
    public final IndexedProvider z0RProvider;
    public final IndexedProvider c0C0Provider;
    public final IndexedProvider k0UProvider;
    public final IndexedProvider t0R0Provider;
    public final IndexedProvider y0WProvider;
    public final IndexedProvider z0BProvider;
    public final IndexedProvider i1DProvider;
    public final IndexedProvider j1OProvider;
    public final IndexedProvider l0EProvider;
    public final IndexedProvider bJProvider;
    public final IndexedProvider a1WProvider;
    public final IndexedProvider j1WProvider;
    public final IndexedProvider t1CProvider;
    public final IndexedProvider u1NProvider;
    public final IndexedProvider v1B0Provider;
    public final IndexedProvider j1AProvider;
    public final IndexedProvider k1KProvider;
    public final IndexedProvider o1VProvider;
    public final IndexedProvider x1PProvider;
    public final IndexedProvider y1P0Provider;
    public final IndexedProvider d2SProvider;
    public final IndexedProvider e2LProvider;
    public final IndexedProvider nNProvider;
    public final IndexedProvider h2LProvider;
    public final IndexedProvider kNProvider;
    /**
     * Factory providers for ids 37 to 46. Each raw IndexedProvider is passed through O9.e_2.a, and
     * the result is stored typed to the factory interface. assistedFactories later calls get on
     * these fields.
     */
    public final O9.d_2<i0.z0.Factory> i0Z0FactoryProvider;
    public final O9.d_2<c1.m.Factory> c1MFactoryProvider;
    public final O9.d_2<app.palette.changebackground.L0.Factory> n1L0FactoryProvider;
    public final O9.d_2<s1.n.Factory> s1NFactoryProvider;
    public final O9.d_2<app.palette.chooseresult.J.Factory> y1JFactoryProvider;
    public final O9.d_2<C1.r.Factory> c1RFactoryProvider;
    public final O9.d_2<M1.m.Factory> m1MFactoryProvider;
    public final O9.d_2<D1.m0.Factory> d1M0FactoryProvider;
    public final O9.d_2<v.b.Factory> vBFactoryProvider;
    public final O9.d_2<p0.p.Factory> p0PFactoryProvider;

    /**
     * Only stores its arguments and creates providers. The IndexedProvider constructor just
     * records the component pair and the id, so no repository or view model is obtained here for
     * ids 0 to 36. Every id used here needs a matching case in IndexedProvider.get, otherwise get
     * throws AssertionError.
     */
    public ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent,
            SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Worked case: uCProvider receives id 0, so a later get on it runs case 0 and returns a
        // new u.c built from the app state provider's value.
        uCProvider = new IndexedProvider<>(appComponent, this, 0);
        hI0Provider = new IndexedProvider<>(appComponent, this, 1);
        bP1Provider = new IndexedProvider<>(appComponent, this, 2);
        sAProvider = new IndexedProvider<>(appComponent, this, 3);
        vNProvider = new IndexedProvider<>(appComponent, this, 4);
        wAProvider = new IndexedProvider<>(appComponent, this, 5);
        yJProvider = new IndexedProvider<>(appComponent, this, 6);
        i1GProvider = new IndexedProvider<>(appComponent, this, 7);
        c0CProvider = new IndexedProvider<>(appComponent, this, 8);
        i0M0Provider = new IndexedProvider<>(appComponent, this, 9);
        m0SProvider = new IndexedProvider<>(appComponent, this, 10);
        w0EProvider = new IndexedProvider<>(appComponent, this, 11);
        z0RProvider = new IndexedProvider<>(appComponent, this, 12);
        c0C0Provider = new IndexedProvider<>(appComponent, this, 13);
        k0UProvider = new IndexedProvider<>(appComponent, this, 14);
        t0R0Provider = new IndexedProvider<>(appComponent, this, 15);
        y0WProvider = new IndexedProvider<>(appComponent, this, 16);
        z0BProvider = new IndexedProvider<>(appComponent, this, 17);
        i1DProvider = new IndexedProvider<>(appComponent, this, 18);
        j1OProvider = new IndexedProvider<>(appComponent, this, 19);
        l0EProvider = new IndexedProvider<>(appComponent, this, 20);
        bJProvider = new IndexedProvider<>(appComponent, this, 21);
        a1WProvider = new IndexedProvider<>(appComponent, this, 22);
        j1WProvider = new IndexedProvider<>(appComponent, this, 23);
        t1CProvider = new IndexedProvider<>(appComponent, this, 24);
        u1NProvider = new IndexedProvider<>(appComponent, this, 25);
        v1B0Provider = new IndexedProvider<>(appComponent, this, 26);
        j1AProvider = new IndexedProvider<>(appComponent, this, 27);
        k1KProvider = new IndexedProvider<>(appComponent, this, 28);
        o1VProvider = new IndexedProvider<>(appComponent, this, 29);
        x1PProvider = new IndexedProvider<>(appComponent, this, 30);
        y1P0Provider = new IndexedProvider<>(appComponent, this, 31);
        d2SProvider = new IndexedProvider<>(appComponent, this, 32);
        e2LProvider = new IndexedProvider<>(appComponent, this, 33);
        nNProvider = new IndexedProvider<>(appComponent, this, 34);
        h2LProvider = new IndexedProvider<>(appComponent, this, 35);
        kNProvider = new IndexedProvider<>(appComponent, this, 36);
        // Ids continue from 37 without gaps after the last direct provider, which had 36. Whatever
        // O9.e_2.a returns for each wrapped provider is what assistedFactories reads on every
        // call.
        i0Z0FactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 37));
        c1MFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 38));
        n1L0FactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 39));
        s1NFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 40));
        y1JFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 41));
        c1RFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 42));
        m1MFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 43));
        d1M0FactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 44));
        vBFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 45));
        p0PFactoryProvider = O9.e_2.a(new IndexedProvider<>(appComponent, this, 46));
    }

    /**
     * Creates a new StorageHelper on each call, so every view model that takes one gets its own
     * instance rather than a shared one. The context module's context is read twice and each read
     * is cast to AppContext, which throws ClassCastException if the module holds another type.
     * Both reads pass through C3.k_2.h before they are used.
     */
    public static storage.StorageHelper storageHelper(ViewModelComponentImpl component) {
        AppComponentImpl appComponent = component.appComponent;
        AppContext context = (AppContext) appComponent.contextModule.context;
        C3.k_2.h(context);
        AppContext wrappedContext = (AppContext) appComponent.contextModule.context;
        C3.k_2.h(wrappedContext);
        // The second read is wrapped in B_2 and given to StorageHelper alongside the plain
        // context, so the helper receives the context in both forms.
        B_2 contextWrapper = new B_2(wrappedContext);
        return new storage.StorageHelper(context, contextWrapper);
    }

    /**
     * Same pattern as storageHelper but with a single context read. It returns a new ContextHelper
     * on every call, built from the module context after the cast to AppContext and the pass
     * through C3.k_2.h.
     */
    public static ContextHelper contextHelper(ViewModelComponentImpl component) {
        AppContext context = (AppContext) component.appComponent.contextModule.context;
        C3.k_2.h(context);
        return new ContextHelper(context);
    }

    // View model providers keyed by the view model's class name
    @Override
    public final O9.c_2 viewModelProviders() {
        // The builder's field a is used directly as a LinkedHashMap, so entries keep the order in
        // which they are put below. The argument 37 equals the number of puts that follow.
        I8.a_2 mapBuilder = new I8.a_2(37);
        IndexedProvider provider = uCProvider;
        Map providers = (LinkedHashMap) mapBuilder.a;
        // The providers themselves are stored, not view models, so building this map constructs
        // nothing. A view model exists only once the caller invokes get on the provider it looked
        // up. Worked case: the key K0.U yields k0UProvider with id 14, whose get builds K0.U with
        // a freshly made LocalStore.
        providers.put("u.c", provider);
        providers.put("H.i0", hI0Provider);
        providers.put("B.p1", bP1Provider);
        providers.put("S.a", sAProvider);
        providers.put("V.N", vNProvider);
        providers.put("W.A", wAProvider);
        providers.put("Y.j", yJProvider);
        providers.put("i1.g", i1GProvider);
        providers.put("c0.c", c0CProvider);
        providers.put("i0.m0", i0M0Provider);
        providers.put("m0.s", m0SProvider);
        providers.put("w0.E", w0EProvider);
        // Keys and providers are paired by hand here. If a key were repeated, the later put would
        // replace the earlier provider and one view model would no longer be reachable through
        // this map.
        providers.put("z0.r", this.z0RProvider);
        providers.put("C0.c0", c0C0Provider);
        providers.put("K0.U", k0UProvider);
        providers.put("T0.r0", t0R0Provider);
        providers.put("Y0.w", y0WProvider);
        providers.put("Z0.B", z0BProvider);
        providers.put("i1.D", i1DProvider);
        providers.put("j1.o", j1OProvider);
        providers.put("L0.e", l0EProvider);
        providers.put("b.j", bJProvider);
        providers.put("a1.W", a1WProvider);
        providers.put("j1.w", j1WProvider);
        providers.put("t1.c", t1CProvider);
        providers.put("u1.n", u1NProvider);
        providers.put("v1.b0", v1B0Provider);
        providers.put("J1.A", j1AProvider);
        providers.put("K1.K", k1KProvider);
        providers.put("O1.v", o1VProvider);
        providers.put("X1.p", x1PProvider);
        providers.put("Y1.p0", y1P0Provider);
        providers.put("d2.s", d2SProvider);
        providers.put("e2.L", e2LProvider);
        providers.put("N.n", nNProvider);
        providers.put("h2.l", h2LProvider);
        providers.put("K.N", kNProvider);
        // With 37 entries the non-empty branch is taken. The result is a read-only view over the
        // LinkedHashMap, so iteration follows the insertion order above, and any attempt by a
        // caller to change it throws UnsupportedOperationException.
        Map map = providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
        // The map is rebuilt on every call, so each call returns a distinct O9.c_2 over a new map,
        // though the providers inside are the same fields each time.
        return new O9.c_2<>(map);
    }

    // Assisted view model factories keyed by the view model's class name
    @Override
    public final O9.c_2 assistedFactories() {
        // Unlike viewModelProviders, this map holds factory objects rather than providers: get is
        // called on all ten factory providers each time this method runs. The argument 10 equals
        // the number of puts below.
        I8.a_2 mapBuilder = new I8.a_2(10);
        Object factory = i0Z0FactoryProvider.get();
        Map factories = (LinkedHashMap) mapBuilder.a;
        // Worked case: the key i0.z0 maps to the object from id 37. Calling create with a string
        // on it returns a new i0.z0 holding the file repository and that string.
        factories.put("i0.z0", factory);
        factories.put("c1.m", c1MFactoryProvider.get());
        factories.put("n1.L0", n1L0FactoryProvider.get());
        factories.put("s1.n", s1NFactoryProvider.get());
        factories.put("y1.J", y1JFactoryProvider.get());
        factories.put("C1.r", c1RFactoryProvider.get());
        factories.put("M1.m", m1MFactoryProvider.get());
        factories.put("D1.m0", d1M0FactoryProvider.get());
        factories.put("v.b", vBFactoryProvider.get());
        factories.put("p0.p", p0PFactoryProvider.get());
        // Read-only view over the ten entries, iterated in the order they were put.
        Map map = factories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(factories);
        return new O9.c_2<>(map);
    }

    /**
     * Holds only the component pair and an id, and decides what to build from the id when get
     * runs. One class serves all 47 ids, so adding a view model means a new id in the constructor,
     * a new case in get and a new entry in one of the two maps.
     */
    public static final class IndexedProvider<T> implements O9.d_2<T> {
        public final AppComponentImpl appComponent;
        public final ViewModelComponentImpl component;
        /**
         * Selects the switch case in get. It is fixed at construction, and the constructor of the
         * outer class only uses values 0 to 46.
         */
        public final int id;

        public IndexedProvider(AppComponentImpl appComponent, ViewModelComponentImpl component, int id) {
            this.appComponent = appComponent;
            this.component = component;
            this.id = id;
        }

        /**
         * Builds the object for this id. The result is cast to T without a check, so a caller
         * expecting a type other than the one the case builds gets ClassCastException only where
         * it uses the value. App-wide dependencies are fetched from the app component's providers
         * on each call. StorageHelper, ContextHelper and any object created with new inside a case
         * are new for every view model.
         */
        @Override
        public final T get() {
            ViewModelComponentImpl component = this.component;
            AppComponentImpl appComponent = this.appComponent;
            int id = this.id;
            // Each case body is its own block, so the same local names can be declared again in
            // different cases without clashing.
            switch (id) {
                case 0:
                    {
                        // The app state provider's value is cast to core.AppState. The same cast
                        // appears in every case and factory that uses the app state.
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        return (T) new u.c(appState);
                    }
                case 1:
                    {
                        SettingsStore settingsStore = appComponent.settingsStoreProvider.get();
                        // Preferences come from the app component's sharedPreferences method here.
                        // Cases 26 and 31 and the factories for ids 39 and 41 read
                        // sharedPreferencesProvider instead.
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        // The scope's own handle goes to H.i0 in fourth position, after the
                        // storage helper and before the application.
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new H.i0(settingsStore, preferences, storageHelper, savedStateHandle, application);
                    }
                case 2:
                    {
                        SettingsStore settingsStore = appComponent.settingsStoreProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        // contextHelper and storageHelper each create a new instance, so B.p1 gets
                        // helpers that no other view model holds.
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        MediaPlayerManager mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // Nine arguments in the order B.p1 declares them. The message center
                        // factory is passed as a factory, so B.p1 receives no message center built
                        // here.
                        return (T) new B.p1(settingsStore, preferences, contextHelper, eventLogger, mediaPlayerManager,
                                storageHelper, application, connectivityObserver, messageCenterFactory);
                    }
                case 3:
                    {
                        // The talravio repository is fetched from the app component. Cases 4, 5
                        // and 6 and the factory for id 45 request the same provider.
                        TalravioRepository repository = appComponent.talravioRepositoryProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // Same dependency set as B.p1 minus settings and media player, plus the
                        // repository, in the order S.a declares.
                        return (T) new S.a(repository, contextHelper, application, eventLogger, preferences, storageHelper,
                                connectivityObserver, messageCenterFactory);
                    }
                case 4:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        TalravioRepository repository = appComponent.talravioRepositoryProvider.get();
                        Application application = (Application) appComponent.applicationProvider.get();
                        // Four arguments only. No ContextHelper is built for V.N, although
                        // storageHelper still makes a new StorageHelper.
                        return (T) new V.N(preferences, storageHelper, repository, application);
                    }
                case 5:
                    {
                        TalravioRepository repository = appComponent.talravioRepositoryProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        // Takes a new ContextHelper but no StorageHelper, unlike case 4, which
                        // uses the same repository.
                        return (T) new W.A(repository, preferences, contextHelper, application);
                    }
                case 6:
                    {
                        TalravioRepository repository = appComponent.talravioRepositoryProvider.get();
                        // Needs only the repository, so no helper or context read happens for Y.j.
                        return (T) new Y.j(repository);
                    }
                case 7:
                    {
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        // Same two dependencies as case 20, in the same order: a new
                        // ContextHelper, then the app state.
                        return (T) new i1.g(contextHelper, appState);
                    }
                case 8:
                    {
                        AccountRepository accountRepository = appComponent.accountRepositoryProvider.get();
                        // Built from the account repository alone. Cases 13, 14 and 29 and the
                        // factories for ids 39 and 45 request the same provider.
                        return (T) new c0.c(accountRepository);
                    }
                case 9:
                    {
                        FileRepository fileRepository = appComponent.fileRepositoryProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // The scope's handle sits fourth, ahead of the message center factory, so
                        // i0.m0 shares saved entries with every other view model in this scope
                        // that takes the handle.
                        return (T) new i0.m0(fileRepository, contextHelper, preferences, savedStateHandle, messageCenterFactory);
                    }
                case 10:
                    {
                        FileRepository fileRepository = appComponent.fileRepositoryProvider.get();
                        // Depends only on the file repository, which is the provider also used by
                        // case 9 and by the factories for ids 37 and 46.
                        return (T) new m0.s(fileRepository);
                    }
                case 11:
                    {
                        RecordRepository recordRepository = appComponent.recordRepositoryProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // This case is published under the key w0.E through w0EProvider, and the
                        // class it constructs is app.melririx.archive.E.
                        return (T) new app.melririx.archive.E(recordRepository, storageHelper, application, contextHelper, preferences,
                                connectivityObserver, messageCenterFactory);
                    }
                case 12:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        RecordRepository recordRepository = appComponent.recordRepositoryProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // Six arguments, with the saved-state handle fifth, just before the
                        // message center factory.
                        return (T) new z0.r(application, preferences, storageHelper, recordRepository, savedStateHandle,
                                messageCenterFactory);
                    }
                case 13:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        // The file store provider's value is cast to storage.FileStore, as it is
                        // in case 26 and in the factories for ids 38 and 42.
                        storage.FileStore fileStore = (storage.FileStore) appComponent.fileStoreProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        AccountRepository accountRepository = appComponent.accountRepositoryProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new C0.c0(preferences, fileStore, contextHelper, savedStateHandle, application,
                                accountRepository);
                    }
                case 14:
                    {
                        uploads.UploadRepository uploadRepository = appComponent.uploadRepositoryProvider.get();
                        AccountRepository accountRepository = appComponent.accountRepositoryProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        // owner is the same AppComponentImpl as appComponent, since both come from
                        // the constructor argument. It supplies a second preferences read and the
                        // context for a new K0.LocalStore.
                        AppComponentImpl owner = component.appComponent;
                        SharedPreferences localPreferences = owner.sharedPreferences();
                        AppContext context = (AppContext) owner.contextModule.context;
                        C3.k_2.h(context);
                        // A new LocalStore is made for each K0.U, so whatever it keeps is not
                        // shared between instances of that view model.
                        K0.LocalStore localStore = new K0.LocalStore(localPreferences, context);
                        MessageRepository messageRepository = appComponent.messageRepositoryProvider.get();
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // Nine arguments: the preferences from the first read go third, and the
                        // LocalStore built from the second read goes fifth.
                        return (T) new K0.U(uploadRepository, accountRepository, preferences, contextHelper, localStore,
                                messageRepository, appState, connectivityObserver, savedStateHandle);
                    }
                case 15:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        MediaRepository mediaRepository = appComponent.mediaRepositoryProvider.get();
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // Eight arguments mixing app-wide values with a new StorageHelper and a
                        // new ContextHelper, in the order T0.r0 declares.
                        return (T) new T0.r0(preferences, mediaRepository, application, storageHelper, eventLogger,
                                contextHelper, connectivityObserver, messageCenterFactory);
                    }
                case 16:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        MediaRepository mediaRepository = appComponent.mediaRepositoryProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // Takes the scope's handle last, after the event logger.
                        return (T) new Y0.w(application, mediaRepository, preferences, storageHelper, eventLogger,
                                savedStateHandle);
                    }
                case 17:
                    {
                        imaging.ImageProcessor imageProcessor = appComponent.imageProcessorProvider.get();
                        Application application = (Application) appComponent.applicationProvider.get();
                        // A new StateHolder is created inside this case for each Z0.B, not fetched
                        // from the app component, so each instance starts with its own holder.
                        Z0.StateHolder stateHolder = new Z0.StateHolder();
                        return (T) new Z0.B(imageProcessor, application, stateHolder);
                    }
                case 18:
                    {
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        remote.RemoteDataSource remoteDataSource = appComponent.remoteDataSourceProvider.get();
                        // The network handler provider's value is cast to
                        // app.utils.data.NetworkHandler. Cases 19 and 35 and the factories for ids
                        // 41 and 46 cast it the same way.
                        app.utils.data.NetworkHandler networkHandler = (app.utils.data.NetworkHandler) appComponent.networkHandlerProvider.get();
                        // This case is published under the key i1.D, and the class it constructs
                        // is login.mobile.D.
                        return (T) new login.mobile.D(appState, contextHelper, remoteDataSource, networkHandler);
                    }
                case 19:
                    {
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        Application application = (Application) appComponent.applicationProvider.get();
                        remote.RemoteDataSource remoteDataSource = appComponent.remoteDataSourceProvider.get();
                        app.utils.data.NetworkHandler networkHandler = (app.utils.data.NetworkHandler) appComponent.networkHandlerProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // Same dependencies as case 18 plus the application and the scope's
                        // handle, which go third and last.
                        return (T) new j1.o(appState, contextHelper, application, remoteDataSource, networkHandler,
                                savedStateHandle);
                    }
                case 20:
                    {
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        // Same two dependencies as case 7, in the same order.
                        return (T) new L0.e(contextHelper, appState);
                    }
                case 21:
                    {
                        core.AppState appState = (core.AppState) appComponent.appStateProvider.get();
                        // Constructs the class j from this package b. It is published under the
                        // key b.j.
                        return (T) new j(appState);
                    }
                case 22:
                    {
                        MediaRepository mediaRepository = appComponent.mediaRepositoryProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // This case is published under the key a1.W, and the class it constructs
                        // is app.cyraro.descriptor.W. The handle goes last.
                        return (T) new app.cyraro.descriptor.W(mediaRepository, preferences, eventLogger, savedStateHandle);
                    }
                case 23:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        // Built from preferences alone.
                        return (T) new j1.w(preferences);
                    }
                case 24:
                    {
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        // Built from nothing but the scope's handle.
                        return (T) new t1.c(savedStateHandle);
                    }
                case 25:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        // Cases 25, 27, 30 and 32 pass the same three arguments in the same order:
                        // the application, a new StorageHelper, and feature usage.
                        return (T) new u1.n(application, storageHelper, featureUsage);
                    }
                case 26:
                    {
                        background.BackgroundSource backgroundSource = appComponent.backgroundSourceProvider.get();
                        editor.ImageEditor imageEditor = appComponent.imageEditorProvider.get();
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.FileStore fileStore = (storage.FileStore) appComponent.fileStoreProvider.get();
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        usage.UsageTracker usageTracker = appComponent.usageTrackerProvider.get();
                        app.palette.background.BackgroundStore backgroundStore = appComponent.backgroundStoreProvider.get();
                        // This case reads preferences through sharedPreferencesProvider rather
                        // than the sharedPreferences method, so v1.b0 receives whatever that
                        // provider returns.
                        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                        storage.ImageCache imageCache = (storage.ImageCache) appComponent.imageCacheProvider.get();
                        PaletteChangeBackgroundRepository repository = appComponent.paletteChangeBackgroundRepositoryProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        // Twelve arguments in the order v1.b0 declares. The only objects created
                        // fresh for this view model are the StorageHelper; every other argument
                        // comes from an app component provider.
                        return (T) new v1.b0(backgroundSource, imageEditor, application, fileStore, featureUsage,
                                storageHelper, usageTracker, backgroundStore, preferences, imageCache, repository,
                                connectivityObserver);
                    }
                case 27:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        return (T) new J1.A(application, storageHelper, featureUsage);
                    }
                case 28:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        enhance.EnhanceDataSource enhanceDataSource = appComponent.enhanceDataSourceProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        UpscaleRepository upscaleRepository = appComponent.upscaleRepositoryProvider.get();
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        usage.UsageTracker usageTracker = appComponent.usageTrackerProvider.get();
                        // The result store provider is also used by the factory for id 43.
                        K1.ResultStore resultStore = appComponent.resultStoreProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // Ten arguments. Both a new ContextHelper and a new StorageHelper are made
                        // for each K1.K.
                        return (T) new K1.K(application, enhanceDataSource, contextHelper, upscaleRepository, featureUsage,
                                storageHelper, usageTracker, resultStore, connectivityObserver, messageCenterFactory);
                    }
                case 29:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        storage.ImageCache imageCache = (storage.ImageCache) appComponent.imageCacheProvider.get();
                        PaletteHomeRepository repository = appComponent.paletteHomeRepositoryProvider.get();
                        AccountRepository accountRepository = appComponent.accountRepositoryProvider.get();
                        usage.UsageTracker usageTracker = appComponent.usageTrackerProvider.get();
                        // Five app-wide values and no helpers; the image cache value is cast to
                        // storage.ImageCache.
                        return (T) new O1.v(preferences, imageCache, repository, accountRepository, usageTracker);
                    }
                case 30:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        return (T) new X1.p(application, storageHelper, featureUsage);
                    }
                case 31:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        removal.MaskDataSource maskDataSource = appComponent.maskDataSourceProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        PaletteRemoveObjectRepository repository = appComponent.paletteRemoveObjectRepositoryProvider.get();
                        // A new MaskState is created inside this case for each Y1.p0, rather than
                        // fetched from the app component.
                        MaskState maskState = new MaskState();
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        storage.ImageCache imageCache = (storage.ImageCache) appComponent.imageCacheProvider.get();
                        usage.UsageTracker usageTracker = appComponent.usageTrackerProvider.get();
                        Y1.ObjectSelector objectSelector = appComponent.objectSelectorProvider.get();
                        SharedPreferences preferences = appComponent.sharedPreferencesProvider.get();
                        // imageCacheProvider is read a second time and both values are passed, in
                        // the eighth and twelfth positions. Whether they are one object depends on
                        // that provider.
                        storage.ImageCache secondImageCache = (storage.ImageCache) appComponent.imageCacheProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // Fourteen arguments, the largest set in this switch, in the order Y1.p0
                        // declares them.
                        return (T) new Y1.p0(application, maskDataSource, contextHelper, repository, maskState, featureUsage,
                                storageHelper, imageCache, usageTracker, objectSelector, preferences, secondImageCache,
                                connectivityObserver, messageCenterFactory);
                    }
                case 32:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        return (T) new d2.s(application, storageHelper, featureUsage);
                    }
                case 33:
                    {
                        Application application = (Application) appComponent.applicationProvider.get();
                        expand.ExpandDataSource expandDataSource = appComponent.expandDataSourceProvider.get();
                        generation.GenerationRepository generationRepository = appComponent.generationRepositoryProvider.get();
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        common.FeatureUsage featureUsage = appComponent.featureUsageProvider.get();
                        storage.StorageHelper storageHelper = ViewModelComponentImpl.storageHelper(component);
                        usage.UsageTracker usageTracker = appComponent.usageTrackerProvider.get();
                        ImageGenerator imageGenerator = appComponent.imageGeneratorProvider.get();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        messaging.MessageCenter.Factory messageCenterFactory = appComponent.messageCenterFactoryProvider.get();
                        // This case is published under the key e2.L, and the class it constructs
                        // is app.ui.screen2.L, the package that also holds ImageGenerator.
                        return (T) new app.ui.screen2.L(application, expandDataSource, generationRepository, contextHelper, featureUsage,
                                storageHelper, usageTracker, imageGenerator, connectivityObserver, messageCenterFactory);
                    }
                case 34:
                    {
                        SettingsStore settingsStore = appComponent.settingsStoreProvider.get();
                        logging.EventLogger eventLogger = appComponent.eventLoggerProvider.get();
                        // Settings store and event logger only.
                        return (T) new N.n(settingsStore, eventLogger);
                    }
                case 35:
                    {
                        AppComponentImpl owner = component.appComponent;
                        // The Retrofit instance comes from the app component and is cast from the
                        // provider's value. Both it and the created service pass through ob.l_2
                        // with a label before use.
                        Retrofit retrofit = (Retrofit) owner.retrofitProvider.get();
                        ob.l_2.f(retrofit, "retrofit");
                        // Retrofit.create builds an implementation of the SupportApi interface.
                        // Because it runs inside this case, each h2.l gets its own service object,
                        // remote data source and SupportRepository.
                        Object api = retrofit.create(support.SupportApi.class);
                        ob.l_2.e(api, "create(...)");
                        support.SupportApi supportApi = (support.SupportApi) api;
                        support.SupportRemoteDataSource remoteDataSource = new support.SupportRemoteDataSource(supportApi);
                        app.utils.data.NetworkHandler networkHandler = (app.utils.data.NetworkHandler) owner.networkHandlerProvider.get();
                        support.SupportRepository supportRepository = new support.SupportRepository(remoteDataSource,
                                networkHandler);
                        ContextHelper contextHelper = ViewModelComponentImpl.contextHelper(component);
                        // A new TicketingWebViewHelper is made for each h2.l, along with a new
                        // ContextHelper.
                        TicketingWebViewHelper webViewHelper = new TicketingWebViewHelper();
                        network.ConnectivityObserver connectivityObserver = appComponent.connectivityObserverProvider.get();
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new h2.l(supportRepository, savedStateHandle, contextHelper, webViewHelper,
                                connectivityObserver);
                    }
                case 36:
                    {
                        SharedPreferences preferences = appComponent.sharedPreferences();
                        // The AppContext itself, not a ContextHelper, is read from the context
                        // module and given to a new K.AppInfo.
                        AppContext context = (AppContext) component.appComponent.contextModule.context;
                        C3.k_2.h(context);
                        K.AppInfo appInfo = new K.AppInfo(context);
                        Application application = (Application) appComponent.applicationProvider.get();
                        return (T) new K.N(preferences, appInfo, application);
                    }
                case 37:
                    // Each get returns a new anonymous factory. Its create method reads the file
                    // repository when create runs, so dependencies are fetched once for each i0.z0
                    // it creates, not once when the factory is made.
                    return (T) new i0.z0.Factory() {
                        @Override
                        public final i0.z0 create(String value) {
                            return new i0.z0(IndexedProvider.this.appComponent.fileRepositoryProvider.get(), value);
                        }
                    };
                case 38:
                    // Same shape as the factory for id 42: a file store, the given Uri, and the
                    // AppContext after the pass through C3.k_2.h, all read when create runs.
                    return (T) new c1.m.Factory() {
                        @Override
                        public final c1.m create(Uri uri) {
                            IndexedProvider<T> provider = IndexedProvider.this;
                            storage.FileStore fileStore = (storage.FileStore) provider.appComponent.fileStoreProvider.get();
                            AppContext context = (AppContext) provider.appComponent.contextModule.context;
                            C3.k_2.h(context);
                            return new c1.m(fileStore, uri, context);
                        }
                    };
                case 39:
                    // The two strings are placed sixth and seventh, between the preferences and
                    // the prompt repository, so the caller's argument order maps directly onto
                    // those constructor slots.
                    return (T) new app.palette.changebackground.L0.Factory() {
                        @Override
                        public final app.palette.changebackground.L0 create(String first, String second) {
                            AppComponentImpl owner = IndexedProvider.this.appComponent;
                            return new app.palette.changebackground.L0(owner.paletteChangeBackgroundRepositoryProvider.get(),
                                    owner.accountRepositoryProvider.get(), owner.usageTrackerProvider.get(),
                                    owner.imageRepositoryProvider.get(), owner.sharedPreferencesProvider.get(), first, second,
                                    owner.promptRepositoryProvider.get(), owner.featureUsageProvider.get(),
                                    (Application) owner.applicationProvider.get(), owner.connectivityObserverProvider.get(),
                                    owner.messageCenterFactoryProvider.get());
                        }
                    };
                case 40:
                    // Only the application is injected; both strings pass through unchanged, in
                    // the order they were given.
                    return (T) new s1.n.Factory() {
                        @Override
                        public final s1.n create(String first, String second) {
                            return new s1.n((Application) IndexedProvider.this.appComponent.applicationProvider.get(), first,
                                    second);
                        }
                    };
                case 41:
                    // The string and the list go first, followed by the document repository and a
                    // new ContextHelper made for the enclosing component at create time.
                    return (T) new app.palette.chooseresult.J.Factory() {
                        @Override
                        public final app.palette.chooseresult.J create(String value, List<String> list) {
                            IndexedProvider provider = IndexedProvider.this;
                            AppComponentImpl owner = provider.appComponent;
                            return new app.palette.chooseresult.J(value, list, owner.documentRepositoryProvider.get(),
                                    ViewModelComponentImpl.contextHelper(provider.component),
                                    (app.utils.data.NetworkHandler) owner.networkHandlerProvider.get(),
                                    owner.sharedPreferencesProvider.get(), owner.connectivityObserverProvider.get());
                        }
                    };
                case 42:
                    // Same construction as the factory for id 38, but it produces C1.r.
                    return (T) new C1.r.Factory() {
                        @Override
                        public final C1.r create(Uri uri) {
                            IndexedProvider<T> provider = IndexedProvider.this;
                            storage.FileStore fileStore = (storage.FileStore) provider.appComponent.fileStoreProvider.get();
                            AppContext context = (AppContext) provider.appComponent.contextModule.context;
                            C3.k_2.h(context);
                            return new C1.r(fileStore, uri, context);
                        }
                    };
                case 43:
                    // The edit params go last, after eight app-wide dependencies. The gallery
                    // provider's value is cast to gallery.GalleryRepository.
                    return (T) new M1.m.Factory() {
                        @Override
                        public final M1.m create(M1.EditParams params) {
                            AppComponentImpl owner = IndexedProvider.this.appComponent;
                            return new M1.m((gallery.GalleryRepository) owner.galleryRepositoryProvider.get(),
                                    owner.resultStoreProvider.get(), owner.imageGeneratorProvider.get(),
                                    owner.backgroundStoreProvider.get(), owner.objectSelectorProvider.get(),
                                    owner.imageRepositoryProvider.get(), owner.usageTrackerProvider.get(),
                                    (Application) owner.applicationProvider.get(), params);
                        }
                    };
                case 44:
                    // Needs only the image processor and the application besides the given image
                    // params.
                    return (T) new D1.m0.Factory() {
                        @Override
                        public final D1.m0 create(M1.ImageParams params) {
                            AppComponentImpl owner = IndexedProvider.this.appComponent;
                            return new D1.m0(owner.imageProcessorProvider.get(), (Application) owner.applicationProvider.get(),
                                    params);
                        }
                    };
                case 45:
                    // Each create builds a new playback.PlaybackController from seven app-wide
                    // values and hands it to the new v.b together with the intent.
                    return (T) new v.b.Factory() {
                        @Override
                        public final v.b create(Intent intent) {
                            IndexedProvider<T> provider = IndexedProvider.this;
                            AppComponentImpl owner = provider.component.appComponent;
                            TalravioRepository repository = owner.talravioRepositoryProvider.get();
                            RecordRepository recordRepository = owner.recordRepositoryProvider.get();
                            MediaRepository mediaRepository = owner.mediaRepositoryProvider.get();
                            AccountRepository accountRepository = owner.accountRepositoryProvider.get();
                            usage.UsageTracker usageTracker = owner.usageTrackerProvider.get();
                            core.AppState appState = (core.AppState) owner.appStateProvider.get();
                            messaging.MessageCenter.Factory messageCenterFactory = owner.messageCenterFactoryProvider.get();
                            playback.PlaybackController playbackController = new playback.PlaybackController(repository,
                                    recordRepository, mediaRepository, accountRepository, usageTracker, appState,
                                    messageCenterFactory);
                            // provider.appComponent and provider.component.appComponent are the
                            // same object, so the app state is simply requested a second time here
                            // for v.b's own argument.
                            AppComponentImpl appComponent = provider.appComponent;
                            helper.ServiceHelper.Factory serviceHelperFactory = appComponent.serviceHelperFactoryProvider.get();
                            core.AppState currentAppState = (core.AppState) appComponent.appStateProvider.get();
                            return new v.b(playbackController, serviceHelperFactory, currentAppState, intent);
                        }
                    };
                case 46:
                    // The string goes third, after the file repository and a new ContextHelper,
                    // and before the logger, network handler, application and message center
                    // factory.
                    return (T) new p0.p.Factory() {
                        @Override
                        public final p0.p create(String value) {
                            IndexedProvider provider = IndexedProvider.this;
                            AppComponentImpl owner = provider.appComponent;
                            return new p0.p(owner.fileRepositoryProvider.get(),
                                    ViewModelComponentImpl.contextHelper(provider.component), value,
                                    owner.eventLoggerProvider.get(),
                                    (app.utils.data.NetworkHandler) owner.networkHandlerProvider.get(),
                                    (Application) owner.applicationProvider.get(), owner.messageCenterFactoryProvider.get());
                        }
                    };
                default:
                    // Reached only if an IndexedProvider holds an id outside 0 to 46. The outer
                    // constructor never creates one, so a new id needs a case here before it is
                    // used there.
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * Holds one public static int constant equal to 0, readable without creating an instance.
     */
    public static final class Placeholder {
        public static final int value = 0;
    }
}
