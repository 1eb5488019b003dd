/*
 * Draws the about-us page or an archive detail from a single Function4; for the detail it first
 * reads the id and title from the back stack entry's arguments.
 */
package app.navigation;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.about.AboutUsScreenKt;
import archive.detail.ArchiveDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the about-us page of the home drawer, 1
 * the detail of one speech-to-text archive item, which needs the "id" and "title" arguments and
 * throws when the entry lacks them.
 */
public final class ThrowingLambda implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public ThrowingLambda(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Kind 0 needs no arguments, so the entry is not even cast.
        if (kind == 0) {
            AboutUsScreenKt.AboutUsScreen(navController, (Composer) composer, 0);
            return Unit.INSTANCE;
        }
        Bundle arguments = ((NavBackStackEntry) entry).getArguments();
        // A missing Bundle counts as a missing id, so it throws "id is required" rather than a
        // NullPointerException.
        String id = arguments != null ? arguments.getString("id") : null;
        if (id == null) {
            throw new IllegalStateException("id is required");
        }
        // arguments is non-null here, because a null Bundle already threw above. Example: an id of
        // "42" with no title throws "title is required".
        String title = arguments.getString("title");
        if (title == null) {
            throw new IllegalStateException("title is required");
        }
        ArchiveDetailScreenKt.ArchiveDetailScreenRoute(navController, id, title, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
