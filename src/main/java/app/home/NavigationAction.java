/*
 * Supplies a navigation exit transition as a Kotlin function object callable from Java.
 */
package app.home;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exit transition of a destination: the content fades out over 1000 ms, matching the 1000 ms
 * fade-in it enters with. The kind is the variant the navigation graph asks for.
 */
public final class NavigationAction implements Function1 {
    public final int kind;

    public NavigationAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Throws if the receiver argument passed in is null.
        Intrinsics.checkNotNullParameter(value, "$this$composable");
        // The tween has no delay and uses fast-out-slow-in easing; the second argument of fadeOut
        // is the target alpha, and 0 means fully transparent.
        return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
    }
}
