/*
 * Supplies the body of a navigate call's popUpTo block as a Function1 object, so one class can
 * stand for several option blocks, and the kind field picks which one runs.
 */
package app.routes;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The popUpTo option blocks of navigate calls, chosen by kind; kind 3 also pops the destination it
 * pops up to, so nothing stays below the next screen. Other kinds leave the defaults.
 */
public final class NavOptionLambda implements Function1 {
    public final int kind;

    public NavOptionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object ob) {
        PopUpToBuilder builder = (PopUpToBuilder) ob;
        // Fails at once on a null builder, before setInclusive is reached.
        Intrinsics.checkNotNullParameter(builder, "$this$popUpTo");
        if (this.kind == 3) {
            builder.setInclusive(true);
        }
        // Function1 must return a value, and Unit stands for no result.
        return Unit.INSTANCE;
    }
}
