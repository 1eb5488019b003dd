/*
 * Composable content for the new-audio destination. The navigation host calls it with the animated
 * scope, the back stack entry, the composer and the change flags.
 */
package app.brush.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.melririx.newaudio.MelririxNewAudioScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the voice conversion new-audio route ("melririxNewAudio_screen?filePath=..."),
 * whose view model reads filePath. The kind is the variant the navigation graph asks for.
 */
public final class FilePathDestination implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FilePathDestination(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Delegates to the screen's route composable on the caller's composer. A changed mask of 0
        // marks every argument as uncertain, so the route compares them itself.
        MelririxNewAudioScreenKt.MelririxNewAudioScreenRoute(navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
