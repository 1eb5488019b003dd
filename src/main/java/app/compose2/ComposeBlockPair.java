/*
 * Replays one of two dialog composables with stored arguments when invoked with a Composer and an
 * Integer. The constructor's parameter order picks the kind: content-first gives kind 0 and
 * RegenerateDialog, modifier-first gives kind 1 and ConfirmDeleteDialog. Both pass content and
 * footer in the same order. flags gets bit 1 before updateChangedFlags, while flagsExtra is
 * forwarded unchanged.
 */
package app.compose2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.dialog2.DeleteDialogKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockPair implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Function0 footer;
    public final int flags;
    public final int flagsExtra;
    public final Modifier modifier;

    /**
     * The two constructors differ only in parameter order, so putting the Modifier first instead
     * selects the delete dialog.
     */
    public ComposeBlockPair(Function0 function0, Function0 function02, Modifier modifier, int flags, int flagsExtra) {
        this.kind = 0;
        this.content = function0;
        this.footer = function02;
        this.modifier = modifier;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    /**
     * Kind 1: the modifier leads, matching ConfirmDeleteDialog's own argument order in invoke.
     */
    public ComposeBlockPair(Modifier modifier, Function0 function0, Function0 function02, int flags, int flagsExtra) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = function0;
        this.footer = function02;
        this.flags = flags;
        this.flagsExtra = flagsExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the androidx runtime's updateChangedFlags; e.g. stored flags 0 become 1
                // before it is applied.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // flagsExtra goes through as stored, without the bit-1 change applied to flags.
                RegenerateDialogKt.RegenerateDialog(this.content, this.footer, this.modifier, composer, iUpdateChangedFlags, this.flagsExtra);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = this.footer;
                DeleteDialogKt.ConfirmDeleteDialog(this.modifier, this.content, function0, composer2, iUpdateChangedFlags2, this.flagsExtra);
                return Unit.INSTANCE;
        }
    }
}
