package app.flow.navigation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.cyraro.descriptor.CyraroNewImageDescriptorScreenKtKt;
import app.ui.MelririxOnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the text-to-image prompt screen, opened on
 * the reference image picker when the "focusCustomImage" argument is true (the "id" argument is
 * read by its view model); 1 the voice conversion onboarding.
 */
public final class FlowLambdaA implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FlowLambdaA(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (kind == 0) {
            Bundle arguments = ((NavBackStackEntry) entry).getArguments();
            boolean focusCustomImage = arguments != null && arguments.getBoolean("focusCustomImage");
            CyraroNewImageDescriptorScreenKtKt.ImageDescriptorRoute(navController, focusCustomImage, (Composer) composer, 0);
        } else {
            MelririxOnboardingScreenKt.MelririxOnboardingRoute(navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
