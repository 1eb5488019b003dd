package app.ui.screen;

import B.i1_2;

import kotlin.Unit;

/**
 * Composes one of four contents, chosen by kind, from first and second; each cast must match the
 * objects passed to the constructor.
 */
public final class ComposeFunction3 implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final int flags;

    public ComposeFunction3(final int flags, int kind, final Object component1, final Object component2) {
        this.kind=kind;
        this.first = component1;
        this.second = component2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 1 before passing the flags on.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.first;
                // ActionButton takes the flags first, then the modifier and the action.
                RecorderScreen.ActionButton(changed, (androidx.compose.ui.Modifier) this.second, action, composer);
                return Unit.INSTANCE;
            }
            case 1:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                P1.b_2 value = (P1.b_2) this.second;
                P1.f_2.a((O1.w) this.first, value, composer, changed);
                return Unit.INSTANCE;
            }
            case 2:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                final i1_2 padding = (i1_2) this.second;

                h2.j_2.c((h2.l_2) this.first, padding, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                p0.e_2.e((p0.p_2) this.first, (B.p_2) this.second, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
