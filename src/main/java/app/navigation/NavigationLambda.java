/*
 * One Function1 serving seven unrelated small lambdas, chosen by variant. They are a composable
 * slide transition, a Keyword text getter, a Ktor client-plugin body, an always-true back-stack
 * predicate, an inclusive popUpTo setting, a map-to-SheetType restorer, and a string nav-argument
 * type. Each branch casts its argument, so a caller must pair the variant with the matching
 * argument type or get ClassCastException.
 */
package app.navigation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import io.ktor.client.plugins.DoubleReceivePluginKt;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentTransitionScope;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.animation.core.AnimationSpecKt;

import app.cyraro.keywords.Keyword;


import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.palette.background.SheetType;
import app.palette.ui.DeletionSource;

public final class NavigationLambda implements Function1 {
    public final int variant;

    public NavigationLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                AnimatedContentTransitionScope composableScope = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
                // Slides with direction argument 1 over a 300 ms tween that starts with no delay.
                return NavTransitions.slideOut(composableScope, 1, AnimationSpecKt.tween(300, 0, null));
            case 1:
                // Maps a Keyword to its text; a null argument throws NullPointerException.
                return ((Keyword) obj).getText();
            case 2:
                ClientPluginBuilder pluginContext = (ClientPluginBuilder) obj;
                Intrinsics.checkNotNullParameter(pluginContext, "$this$createClientPlugin");
                // Ktor's own SaveBodyPlugin body (its receive-pipeline interceptor): installs that
                // plugin on the builder's client.
                ClientPlugin saveBody = DoubleReceivePluginKt.getSaveBodyPlugin();
                // Prepares the plugin with a configuration block that changes nothing before
                // installing it.
                saveBody.install(saveBody.prepare(config -> Unit.INSTANCE), pluginContext.getClient());
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((NavBackStackEntry) obj, "it");
                // Accepts every non-null entry; only a null throws, from the parameter check.
                return Boolean.TRUE;
            case 4:
                PopUpToBuilder popUpOptions = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpOptions, "$this$popUpTo");
                // Inclusive means the popUpTo target destination is popped as well.
                popUpOptions.setInclusive(true);
                return Unit.INSTANCE;
            case 5:
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "map");
                // Only "type" picks the result. The three singleton types need no other keys, and
                // a missing "type" (null) fails every comparison and throws.
                Object obj2 = map.get("type");
                if (Intrinsics.areEqual(obj2, "ContinuableExecutionalError")) {
                    return SheetType.ContinuableExecutionalError.INSTANCE;
                }
                if (Intrinsics.areEqual(obj2, "NotContinuableExecutionalError")) {
                    return SheetType.NotContinuableExecutionalError.INSTANCE;
                }
                if (Intrinsics.areEqual(obj2, "FileAccessPermissionDenied")) {
                    return SheetType.FileAccessPermissionDenied.INSTANCE;
                }
                // Every failure throws the same IllegalStateException("Unknown type"): an unknown
                // type, a source other than "Back" or "Gallery", or an imagePath that is absent or
                // not a String.
                if (!Intrinsics.areEqual(obj2, "DeleteConfirmation")) {
                    throw new IllegalStateException("Unknown type");
                }
                Object obj3 = map.get("source");
                // Example: {type=DeleteConfirmation, source=Gallery, imagePath=/a.jpg} restores
                // DeleteConfirmation("/a.jpg", Gallery).
                DeletionSource deletionSource = Intrinsics.areEqual(obj3, "Back") ? DeletionSource.Back : Intrinsics.areEqual(obj3, "Gallery") ? DeletionSource.Gallery : null;
                if (deletionSource == null) {
                    throw new IllegalStateException("Unknown type");
                }
                Object obj4 = map.get("imagePath");
                String str = obj4 instanceof String ? (String) obj4 : null;
                if (str == null) {
                    throw new IllegalStateException("Unknown type");
                }
                return new SheetType.DeleteConfirmation(str, deletionSource);
            default:
                // Any variant outside 0 to 5 lands here and declares the navigation argument as a
                // String.
                NavArgumentBuilder argumentOptions = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(argumentOptions, "$this$navArgument");
                NavType argType = NavType.StringType;
                argumentOptions.setType(argType);
                return Unit.INSTANCE;
        }
    }
}
