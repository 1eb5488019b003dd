/*
 * Per-activity dependency component built from the app-wide component, the activity-retained
 * component and the activity. It injects MainActivity, hands out share helpers and view model
 * factory builders, and reports which view models may be created. getHiltInternalFactoryFactory
 * joins the key set from getViewModelKeys with a new ViewModelFactoryBuilder. Each builder and
 * helper is created fresh on every call, so the only lasting state is the three references fixed
 * at construction.
 */
package app.di;

import ai.ralrevia.app.MainActivity;

import android.content.SharedPreferences;

import app.ui3.FileShareHelper;

import builders.ViewModelFactoryBuilder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import prefs.SharedPreferencesStore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityComponentImpl
        extends ActivityComponentBase {

    /**
     * Source of the providers and the preferences used during injection, and a parent of every
     * builder made here.
     */
    public final AppComponent singletonComponent;

    /**
     * Passed with singletonComponent into every ViewModelFactoryBuilder this component creates.
     */
    public final ActivityRetainedComponentImpl
            activityRetainedComponent;

    /**
     * The activity this component serves; each FileShareHelper is bound to it.
     */
    public final HiltBaseActivity activity;

    public ActivityComponentImpl(
            AppComponent singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            HiltBaseActivity activity
    ) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the allowed view model keys with a new builder; each call builds both again, so
        // nothing is cached here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                this.getViewModelKeys(),

                new ViewModelFactoryBuilder(
                        this.singletonComponent,
                        this.activityRetainedComponent
                )
        );
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Insertion-ordered map sized for the 47 literal keys that follow; the names added from
        // VIEW_MODEL_KEYS may make it grow.
        Map keys = new LinkedHashMap(
                47
        );
        // Every key maps to the same TRUE value, so the map carries information only through its
        // key set.
        Boolean value = Boolean.TRUE;
        keys.put("u.c", value);
        keys.put("H.i0", value);
        keys.put("B.p1", value);
        keys.put("S.a", value);
        keys.put("V.N", value);
        keys.put("W.A", value);
        keys.put("Y.j", value);
        keys.put("i1.g", value);
        keys.put("c0.c", value);
        keys.put("i0.m0", value);
        keys.put("m0.s", value);
        keys.put("i0.z0", value);
        keys.put("w0.E", value);
        keys.put("z0.r", value);
        keys.put("C0.c0", value);
        keys.put("K0.U", value);
        keys.put("T0.r0", value);
        keys.put("c1.m", value);
        keys.put("Y0.w", value);
        keys.put("Z0.B", value);
        keys.put("i1.D", value);
        keys.put("j1.o", value);
        keys.put("L0.e", value);
        keys.put("b.j", value);
        keys.put("a1.W", value);
        keys.put("j1.w", value);
        keys.put("n1.L0", value);
        keys.put("s1.n", value);
        keys.put("t1.c", value);
        keys.put("u1.n", value);
        keys.put("v1.b0", value);
        keys.put("y1.J", value);
        keys.put("C1.r", value);
        keys.put("J1.A", value);
        keys.put("K1.K", value);
        keys.put("M1.m", value);
        keys.put("D1.m0", value);
        keys.put("O1.v", value);
        keys.put("X1.p", value);
        keys.put("Y1.p0", value);
        keys.put("d2.s", value);
        keys.put("e2.L", value);
        keys.put("N.n", value);
        keys.put("v.b", value);
        keys.put("h2.l", value);
        keys.put("p0.p", value);
        keys.put("K.N", value);
        // Keys are class names: every view model that ViewModelComponentImpl provides.
        for (String name : ViewModelComponentImpl.VIEW_MODEL_KEYS) {
            // A name that is already present is overwritten with the same value, so a duplicate
            // leaves the map unchanged.
            keys.put(name, value);
        }
        // Callers get a read-only view, so the key set cannot be changed after it is built.
        Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
        // Dagger's LazyClassKeyMap presents these string-keyed entries as a map keyed by Class.
        return LazyClassKeyMap.<Boolean>of(map);
    }

    @Override
    public final void injectMainActivity(
            MainActivity activity
    ) {
        AppComponent singletonComponent = this.singletonComponent;

        activity.analyticsSender =
                singletonComponent.analyticsSenderProvider.get();

        // Every field comes from an app-wide provider; SharedPreferencesStore is the only object
        // created here, and it wraps the preferences anew on every injection.
        SharedPreferences preferences =
                singletonComponent.getViraPreferences();

        activity.sharedPref =
                new SharedPreferencesStore(preferences);

        // The logger field receives the instance from permissionCacheProvider.
        activity.logger =
                singletonComponent.permissionCacheProvider.get();

        activity.aiEventPublisher =
                singletonComponent.invalidTokenEventsProvider.get();

        // The handler is fetched only for the side effect of creating it; its instance is
        // discarded.
        singletonComponent.changeBackgroundRequestHandlerProvider.get();
    }

    @Override
    public final FileShareHelper getShareHelper() {
        // Returns a new helper on every call, tied to the activity given at construction.
        return new FileShareHelper(
                activity
        );
    }

    @Override
    public final ViewModelFactoryBuilder getViewModelComponentBuilder() {
        // Built the same way as the builder inside getHiltInternalFactoryFactory; each caller gets
        // its own instance.
        return new ViewModelFactoryBuilder(
                this.singletonComponent,
                this.activityRetainedComponent
        );
    }

    public static final class Constants {

        public static final int initialId = 0;

    }
}
