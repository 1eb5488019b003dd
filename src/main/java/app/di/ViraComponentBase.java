package app.di;

import ai.ralrevia.app.features.meltevex.data.client.MeltevexClientDependencies;
import ai.ralrevia.app.utils.common.notification.ViraFirebaseMessagingService;

import app.quanomex.requests.QuanomexDependencies;
import app.cyraro.request.CyraroRequestManagerDependencies;
import app.palette.requests.PaletteDependencies;
import app.rating.RatingPreferences;
import app.ui3.OnboardingHelper;
import preference.BooleanPreference;

import telemetry.TelemetryDependencies;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contracts that the application-wide dependency component fulfils.
 */
public abstract class ViraComponentBase
        implements ViraAppInjector,
        QuanomexDependencies,
        MeltevexClientDependencies,
        CyraroRequestManagerDependencies,
        PaletteDependencies,
        TelemetryDependencies,
        ViraFirebaseMessagingService.PreferencesProvider,
        RatingPreferences.FactoryProvider,
        OnboardingHelper.OnboardingHelperFactoryProvider,
        BooleanPreference.DataStoreProvider,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

}
