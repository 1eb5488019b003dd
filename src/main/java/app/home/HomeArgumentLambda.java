package app.home;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the "id" argument of the image details route: the image's id, a string (the archive
 * navigates with "cyraroDetails_Screen?id=<id>"), "" when the route leaves it out, which the details
 * view model reads as "nothing to show". The kind is the
 * variant the navigation graph asks for.
 */
public final class HomeArgumentLambda implements Function1 {
    public final int kind;

    public HomeArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        navArgument.setDefaultValue("");
        return Unit.INSTANCE;
    }
}
