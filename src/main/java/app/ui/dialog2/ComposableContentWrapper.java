/*
 * Holds the arguments of one of two composables and, when given a Composer, calls that composable
 * again with them. kind 0 selects ConfirmButtons; any other kind selects LoginMobileScreen.
 */
package app.ui.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.download.ThunkInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import login.mobile.LoginMobileScreenKt;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Taken from the last constructor argument, after the changed flags.
     */
    public final int kind;
    public final Function0 $content;
    /**
     * Typed Object because its cast depends on kind: a Function0 for ConfirmButtons, a Modifier
     * for LoginMobileScreen. A wrong pairing fails with ClassCastException only when invoke runs.
     */
    public final Object $modifier;
    public final int $$changed;

    public ComposableContentWrapper(Function0 function0, Object obj, int i, int i2) {
        this.kind = i2;
        this.$content = function0;
        this.$modifier = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                // The Integer is unboxed but its value is not used, here and in the other branch.
                num.intValue();
                // Both branches set the low bit of the stored flags and then pass them through
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ConfirmButtonsKt.ConfirmButtons(this.$content, (Function0) this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LoginMobileScreenKt.LoginMobileScreen((ThunkInvoker) this.$content, (Modifier) this.$modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
