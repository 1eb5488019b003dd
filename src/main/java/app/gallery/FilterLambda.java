/*
 * Provides small navigation and list helpers: a destination test, a slide-in transition, an item
 * key selector, a string argument setup and an always-false predicate. Each branch first checks
 * its argument with checkNotNullParameter, so a null input throws before any work is done.
 */
package app.gallery;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import app.navigation.NavTransitions;
import app.navigation2.Destination;
import app.tracking.Identifiable;

/**
 * Five small lambdas chosen by kind; all but the last cast the input to a different type.
 */
public final class FilterLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public FilterLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    Destination destination = (Destination) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "it");
                    // Any other Destination subtype gives false.
                    return destination instanceof Destination.NewFilter || destination instanceof Destination.ActiveFilter;
                }
            case 1:
                {
                    AnimatedContentTransitionScope scope = (AnimatedContentTransitionScope) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    // Slides in with a 300 ms tween, no delay and fast-out-slow-in easing; the 0
                    // passed to slideIn is handed through unchanged.
                    return NavTransitions.slideIn(scope, 0, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()));
                }
            case 2:
                {
                    Identifiable item = (Identifiable) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                    // Uses each item's own id, so the keys are only as unique as those ids.
                    return item.getId();
                }
            case 3:
                {
                    NavArgumentBuilder builder = (NavArgumentBuilder) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    builder.setType(NavType.StringType);
                    // A missing argument therefore reads as an empty string rather than null,
                    // which fits setNullable(false).
                    builder.setDefaultValue("");
                    builder.setNullable(false);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "it");
                // Any non-null input gives false.
                return Boolean.FALSE;
        }
    }
}
