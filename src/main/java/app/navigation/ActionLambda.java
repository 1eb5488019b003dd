/*
 * Supplies a Compose navigation transition as a plain Function1, called with the destination's
 * AnimatedContentTransitionScope as its argument.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transitions of the home destination, chosen by kind: 0 its pop exit, a 1000 ms fade out that
 * mirrors the fade in it enters with.
 */
public final class ActionLambda implements Function1 {
    public final int kind;

    public ActionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver arrives as Object; the cast and the null check make a wrong or null
        // argument fail here.
        Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope) obj, "$this$composable");
        // A 1000 ms tween with no delay and fast-out-slow-in easing; the target alpha of 0.0
        // leaves the screen fully transparent at the end.
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
