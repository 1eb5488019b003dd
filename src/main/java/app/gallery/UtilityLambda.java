/*
 * A Function1 that holds seven small conversions chosen by index. They turn a media item into its
 * Uri, build two navigation enter transitions, turn an option name into a state holding that
 * Option, negate an integer, set a pop-up-to rule for navigation, and pass a Boolean through. Each
 * branch casts the argument to its own type, so the index and the argument type must agree.
 */
package app.gallery;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.mediastore.MediaStoreFileView;
import app.navigation.Screen;
import app.options.Option;
import app.routes.NavOptionLambda;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.navigation.NavOptionsBuilder;
import app.navigation.NavTransitions;

public final class UtilityLambda implements Function1 {
    public final int index;

    public UtilityLambda(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                MediaStoreFileView image = (MediaStoreFileView) obj;
                Intrinsics.checkNotNullParameter(image, "item");
                return image.getUri();
            case 1:
                AnimatedContentTransitionScope composable = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                // Slides in with a 300 ms tween, no delay and fast-out-slow-in easing.
                return NavTransitions.slideIn(composable, 0, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()));
            case 2:
                Intrinsics.checkNotNullParameter(obj, "$this$composable");
                // Fades in over 1000 ms from alpha 0. The argument is only null-checked, and its
                // type is never used.
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing()), 0.0f);
            case 3:
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "name");
                // Scans Option.entries in order and wraps the first entry whose name() equals the
                // argument in a mutable state with structural equality. A name with no exact
                // match, such as one that differs only in case, throws NoSuchElementException.
                Iterator it = Option.entries.iterator();
                while (it.hasNext()) {
                    Object obj3 = it.next();
                    if (Intrinsics.areEqual(((Option) obj3).name(), value)) {
                        return SnapshotStateKt.mutableStateOf(obj3, SnapshotStateKt.structuralEqualityPolicy());
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            case 4:
                // Unboxes and negates, so 5 gives -5. Integer.MIN_VALUE stays Integer.MIN_VALUE
                // because the negation overflows.
                return Integer.valueOf(-((Integer) obj).intValue());
            case 5:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // Pops the back stack up to the Start route, with the options set by
                // NavOptionLambda's branch 3.
                navigate.popUpTo(Screen.Start.INSTANCE.route, new NavOptionLambda(3));
                return Unit.INSTANCE;
            default:
                Boolean needsPermission = (Boolean) obj;
                // Unboxing makes a null argument throw; otherwise the same Boolean is returned
                // unchanged.
                needsPermission.booleanValue();
                return needsPermission;
        }
    }
}
