/*
 * Draws the search screen as a four-argument navigation content lambda.
 */
package app.palette.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.archive.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the text-to-speech search route: the Talravio search screen. The kind is
 * the variant the navigation graph asks for.
 */
public final class PaletteActionLambda implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public PaletteActionLambda(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Draws SearchScreen with the stored controller, the passed Composer, and 0 as its change
        // flags.
        SearchScreenKt.SearchScreen(navController, (Composer) composer, 0);
        // A Kotlin Function4 that returns Unit must hand back Unit.INSTANCE when called from Java.
        return Unit.INSTANCE;
    }
}
