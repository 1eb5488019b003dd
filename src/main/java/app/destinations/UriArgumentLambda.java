/*
 * Supplies the builder block for a navigation argument. Navigation calls invoke with the
 * NavArgumentBuilder; invoke sets its type to string, forbids null values and returns Unit, so the
 * route cannot be opened with a null uri.
 */
package app.destinations;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the "uri" argument of the crop route: the picked image's content uri as a
 * non-nullable string. The kind is the variant the navigation graph asks for.
 */
public final class UriArgumentLambda implements Function1 {
    public final int kind;

    public UriArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        // If the block is ever given null, this fails with a null-argument error before the
        // builder is touched.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        navArgument.setNullable(false);
        return Unit.INSTANCE;
    }
}
