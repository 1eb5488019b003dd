package app.gallery;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import androidx.navigation.PopUpToBuilder;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 for several unrelated configuration lambdas; index picks the body.
 */
public final class ActionHandler implements Function1 {
    public final int index;

    public ActionHandler(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                LazyGridItemSpanScope item = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(item, "$this$item");
                // Makes the item span one grid cell.
                return app.drawing2.DrawCalls.boxGridItemSpan(LazyGridSpanKt.GridItemSpan(1));
            case 1:
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                // Enter transition with a 300 ms tween.
                return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), (Function1<Integer, Integer>) width -> width);
            case 2:
                NavArgumentBuilder navArgument = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                NavType type = NavType.BoolType;
                NavArgumentBuilder argument = navArgument;
                // For cases 2 and default, the argument type is set first, then the default value
                // is assigned.
                argument.setType(type);
                navArgument.setDefaultValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.setInclusive(true);
                popUpTo.setSaveState(true);
                return Unit.INSTANCE;
            case 4:
                HttpCallValidatorConfig HttpResponseValidator = (HttpCallValidatorConfig) obj;
                Intrinsics.checkNotNullParameter(HttpResponseValidator, "$this$HttpResponseValidator");
                // Turns off the default validation, then adds one validator.
                HttpResponseValidator.setExpectSuccess$ktor_client_core(false);
                HttpResponseValidator.getResponseValidators$ktor_client_core().add(new Y9.g(2, null));
                return Unit.INSTANCE;
            default:
                NavArgumentBuilder navArgument2 = (NavArgumentBuilder) obj;
                Intrinsics.checkNotNullParameter(navArgument2, "$this$navArgument");
                NavType type2 = NavType.StringType;
                NavArgumentBuilder argument2 = navArgument2;
                argument2.setType(type2);
                navArgument2.setDefaultValue("");
                // This string argument is marked nullable, with an empty string as its default.
                argument2.setNullable(true);
                return Unit.INSTANCE;
        }
    }

    /**
     * clientConfig is never read; this constructor only selects case 4.
     */
    public ActionHandler(HttpClientConfig clientConfig) {
        this.index = 4;
    }
}
