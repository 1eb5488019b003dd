package app.ui.screen;

import kotlin.Unit;

public final class ComposeFunction implements kotlin.jvm.functions.Function2 {

    public final androidx.navigation.NavHostController content;
    public final int kind;
    public final int changed;

    public ComposeFunction(final androidx.navigation.NavHostController content, final int changed, final int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch(kind) {
            case 0:
            {
                // Adds 1 to the changed flags; the result is passed on when the content is
                // composed again.
                final int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RecorderScreen.RecorderContent(this.content, composer, flags);
                return Unit.INSTANCE;
            }
            // Kinds other than 0 fall through to the default content call below.
            default:
        }
        final int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        X.d_2.c(this.content, composer, defaultFlags);
        return Unit.INSTANCE;
    }
}
