/*
 * Navigation argument setup, invoked on a NavArgumentBuilder when the graph declares the argument.
 */
package app.circleanimation;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation argument set-up, chosen by kind: 5 is the login mobile screen's "isFirstRun", a
 * boolean that is false when the route leaves it out.
 */
public final class CircleArgumentLambda implements Function1 {
    public final int kind;

    public CircleArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        NavArgumentBuilder builder = (NavArgumentBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$navArgument");
        builder.setType(NavType.BoolType);
        // The default makes the argument optional, so a route that omits it reads false instead of
        // failing to resolve.
        builder.setDefaultValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
