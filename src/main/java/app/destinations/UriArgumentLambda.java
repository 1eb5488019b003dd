package app.destinations;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The "uri" argument of the text-to-image crop route: the picked reference image, as a string.
 */
public final class UriArgumentLambda implements Function1 {
    public final int kind;

    public UriArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        return Unit.INSTANCE;
    }
}
