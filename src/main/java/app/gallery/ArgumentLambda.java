package app.gallery;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures a nav argument, chosen by kind: 2 the home route's "isFirstRun", a boolean false by
 * default; any other kind the palette home's "highlightType", a string that is null when the route
 * names no feature.
 */
public final class ArgumentLambda implements Function1 {
    public final int kind;

    public ArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        if (this.kind == 2) {
            navArgument.setType(NavType.BoolType);
            navArgument.setDefaultValue(Boolean.FALSE);
        } else {
            navArgument.setType(NavType.StringType);
            navArgument.setNullable(true);
            navArgument.setDefaultValue(null);
        }
        return Unit.INSTANCE;
    }
}
