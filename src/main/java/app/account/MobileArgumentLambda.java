/*
 * Builds the navigation argument for the mobile number, as the callback the graph's navArgument
 * builder applies to its NavArgumentBuilder.
 */
package app.account;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the "mobile" argument of the OTP login route: the mobile number the code was sent to,
 * a non-nullable string. The kind is the variant the navigation graph asks for.
 */
public final class MobileArgumentLambda implements Function1 {
    public final int kind;

    public MobileArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        // A null builder fails here with an exception, before any setting is applied.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        // The argument is non-nullable and has no default, so the route must carry the number to
        // resolve.
        navArgument.setNullable(false);
        return Unit.INSTANCE;
    }
}
