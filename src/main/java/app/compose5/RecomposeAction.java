/*
 * Restart function for one of two delete-dialog composables. Mode 0 re-invokes
 * ConvertDeleteDialogKt.convertDeleteButtons and any other mode re-invokes
 * ContinueDeleteSection.ContinueDeleteContent, each given the two captured callbacks in onStart,
 * onEnd order plus the Composer.
 */
package app.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.dialog2.ContinueDeleteSection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int mode;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int flags;

    /**
     * The first argument is the flags and the second the mode, the reverse of the field order, so
     * callers must pass them that way.
     */
    public RecomposeAction(int i, int i2, Function0 function0, Function0 function02) {
        this.mode = i2;
        this.onStart = function0;
        this.onEnd = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onEnd;
        Function0 function02 = this.onStart;
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // The incoming int is ignored; ORing 1 into the captured flags sets the force bit
                // before updateChangedFlags prepares them for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ConvertDeleteDialogKt.convertDeleteButtons(function02, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ContinueDeleteSection.ContinueDeleteContent(function02, function0, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
