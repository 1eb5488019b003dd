/*
 * Builds an exit transition for a composable destination, invoked with the animated content scope
 * as its receiver.
 */
package app.circleanimation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Destination transitions, chosen by kind: 8 is the first destination's pop exit, a 1000 ms fade
 * out that mirrors the 1000 ms fade in it enters and pops back in with.
 */
public final class CircleTransitionLambda implements Function1 {
    public final int kind;

    public CircleTransitionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "$this$composable");
        // The tween runs 1000 ms with no delay and uses fast-out-slow-in easing, which starts
        // quickly and settles slowly. The 0.0f is the final alpha, so the content fades out
        // completely.
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
