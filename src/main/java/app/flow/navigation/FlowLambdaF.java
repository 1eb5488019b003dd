package app.flow.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.grid.CyraroCropScreenKt;
import melririx.detail.MelririxDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the crop screen of a picked reference
 * image, which needs the "uri" argument; 1 the detail of one converted voice (its view model reads
 * the id).
 */
public final class FlowLambdaF implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FlowLambdaF(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (kind == 0) {
            Bundle arguments = ((NavBackStackEntry) entry).getArguments();
            String uri = arguments != null ? arguments.getString("uri") : null;
            if (uri == null) {
                throw new IllegalStateException("uri is required");
            }
            CyraroCropScreenKt.CyraroCropRoute(navController, Uri.parse(uri), (Composer) composer, 0);
        } else {
            MelririxDetailScreenKt.MelririxDetailScreenRoute(navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
