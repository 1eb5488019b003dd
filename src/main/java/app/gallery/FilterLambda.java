package app.gallery;

import app.animation.AnimationSpecs;
import app.nav.ComposableScope;
import app.nav.TransitionDefaults;
import app.navigation2.Destination;
import app.tracking.Identifiable;
import bottomsheet.BottomSheetItem;

/**
 * Five small lambdas chosen by kind; each casts the input to a different type.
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
                    // True only for the two filter destinations.
                    return destination instanceof Destination.NewFilter || destination instanceof Destination.ActiveFilter;
                }
            case 1:
                {
                    ComposableScope scope = (ComposableScope) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$composable");
                    // Slides in with a 300 ms tween and no delay.
                    return scope.slideIn(0, AnimationSpecs.tween(300, 0, null, 6), TransitionDefaults.SLIDE_OFFSET);
                }
            case 2:
                {
                    Identifiable item = (Identifiable) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                    return item.getId();
                }
            case 3:
                {
                    F5.g builder = (F5.g) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
                    F5.U_2 stringType = F5.U_2.j;
                    F5.f_2.a_2 argumentBuilder = builder.a;
                    argumentBuilder.a = (F5.U_2<Object>) (F5.U_2) stringType;
                    // Marks the argument as a string with an empty default, and the following line
                    // makes it non-nullable.
                    builder.a("");
                    argumentBuilder.b = false;
                    return kotlin.Unit.INSTANCE;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BottomSheetItem) input, "it");
                // Rejects every bottom sheet item.
                return Boolean.FALSE;
        }
    }
}
