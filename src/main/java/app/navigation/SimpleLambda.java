/*
 * Draws one of two destination screens from a single Function4, switching on kind and passing the
 * navigation controller on to the screen.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.about.TermsOfServiceScreenKt;
import app.ui.screen.VoiceRecordingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the terms-of-service page, 1 the
 * speech-to-text voice recording screen.
 */
public final class SimpleLambda implements Function4 {
    public final NavHostController navController;
    public final int kind;

    public SimpleLambda(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Any kind other than 0 draws the recording screen.
        if (kind == 0) {
            // Ignores the incoming scope, entry and change flags and passes 0 as the flags.
            TermsOfServiceScreenKt.TermsOfServiceScreen(navController, (Composer) composer, 0);
        } else {
            VoiceRecordingScreenKt.VoiceRecordingScreenRoute(navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
