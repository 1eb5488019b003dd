package app.gallery;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures a nav argument, chosen by kind: 1 the text-to-image prompt screen's "id", an int
 * where -1 (the default) means no stored record; any other kind the voice conversion screen's
 * "filePath", a string that is null when no file was picked ("filePath=null").
 */
public final class IdArgumentLambda implements Function1 {
    public final int kind;

    public IdArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        if (this.kind == 1) {
            navArgument.setType(NavType.IntType);
            navArgument.setDefaultValue(-1);
        } else {
            navArgument.setType(NavType.StringType);
            navArgument.setNullable(true);
            navArgument.setDefaultValue(null);
        }
        return Unit.INSTANCE;
    }
}
