/*
 * Bundles ten small configuration and mapping lambdas behind one Function1, with kind choosing the
 * branch and the argument cast to what that branch expects. Several branches configure a builder
 * received as the lambda receiver: pop-up, navigation argument, navigate options and client
 * plugin. Two only null-check their argument. The rest return a value: a negated integer, true, a
 * Rect or an enter transition. MiscLambda passes kind 0 as the pop-up block when navigating to
 * onboarding.
 */
package app.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.ui.geometry.Rect;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;

import app.navigation4.Route;

import bottomsheet.ViraBottomSheetValue;

import io.ktor.client.plugins.HttpRequestLifecycleKt;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.ClientPluginBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.List;

public final class ConfigBlockLambda implements Function1 {
    public final int kind;

    public ConfigBlockLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ob) {
        switch (this.kind) {
            case 0:
                PopUpToBuilder builder = (PopUpToBuilder) ob;
                Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
                // Inclusive also pops the popUpTo destination itself, and saveState keeps the
                // popped entries' state so it can be restored later.
                builder.setInclusive(true);
                builder.setSaveState(true);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 only reject null and otherwise do nothing, returning Unit.
                Intrinsics.checkNotNullParameter(ob, "<this>");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((OkHttpClient) ob, "it");
                return Unit.INSTANCE;
            case 3:
                // Unboxes and negates, so 5 becomes -5; Integer.MIN_VALUE stays itself because its
                // negation overflows.
                return -((Integer) ob).intValue();
            case 4:
                ClientPluginBuilder pluginBuilder = (ClientPluginBuilder) ob;
                Intrinsics.checkNotNullParameter(pluginBuilder, "$this$createClientPlugin");
                // Ktor's own request-lifecycle plugin body (its SetupRequestContext hook): installs
                // that plugin on the builder's client.
                ClientPlugin<Unit> lifecycle = HttpRequestLifecycleKt.getHttpRequestLifecycle();
                lifecycle.install(lifecycle.prepare(config -> Unit.INSTANCE), pluginBuilder.getClient());
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((ViraBottomSheetValue) ob, "it");
                // Accepts any non-null bottom-sheet value and returns true whichever value it is.
                return true;
            case 6:
                NavArgumentBuilder builder2 = (NavArgumentBuilder) ob;
                Intrinsics.checkNotNullParameter(builder2, "$this$navArgument");
                NavType navType = NavType.StringType;
                builder2.setType(navType);
                builder2.setNullable(false);
                return Unit.INSTANCE;
            case 7:
                NavOptionsBuilder navigateBuilder = (NavOptionsBuilder) ob;
                Intrinsics.checkNotNullParameter(navigateBuilder, "$this$navigate");
                // Pops back to the login screen, the login screen included.
                navigateBuilder.popUpTo(Route.LoginMobileRoute.Companion.getInstance().getRoute(), popUpTo -> {
                    popUpTo.setInclusive(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            case 8:
                List list = (List) ob;
                Intrinsics.checkNotNullParameter(list, "it");
                // Reads left, top, right and bottom from the first four numbers; a list shorter
                // than four throws IndexOutOfBoundsException, and extra entries are ignored.
                return new Rect(((Number) list.get(0)).floatValue(), ((Number) list.get(1)).floatValue(),
                        ((Number) list.get(2)).floatValue(), ((Number) list.get(3)).floatValue());
            default:
                // Every kind from 9 up lands here; the fade starts fully transparent (initial
                // alpha 0), with no delay and fast-out-slow-in easing.
                Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) ob, "$this$composable");
                // A 1000 ms tween fade-in.
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
        }
    }
}
