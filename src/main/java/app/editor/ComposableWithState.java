/*
 * Draws either the rename-file sheet (kind 0) or a tip row (kind 1) with this composable lambda.
 * Each constructor fixes the kind, so target holds a String for the rename sheet and TipArgs for
 * the tip row. onChange holds a name handler or a retry action to match.
 */
package app.editor;

import androidx.compose.ui.f_2;
import app.cyraro.descriptor.CyraroNewImageDescriptorScreenKt;
import app.ui.download.TipArgs;

public final class ComposableWithState implements nb.p_2 {
    public final int kind;
    public final boolean enabled;
    public final f_2 modifier;
    public final int changed;
    public final Object target;
    public final Za.c_2 onChange;

    /**
     * Rename variant: the string is the current name, and onName receives the entered name.
     */
    public ComposableWithState(String string, boolean bl, nb.l_2 onName, f_2 modifier, int i) {
        this.kind = 0;
        this.target = string;
        this.enabled = bl;
        this.onChange = onName;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Tip variant: the flag, tip arguments and retry action fill the same shared slots.
     */
    public ComposableWithState(boolean z, TipArgs tipArgs, nb.a_2 onRetry, f_2 modifier, int changed2) {
        this.kind = 1;
        this.enabled = z;
        this.target = tipArgs;
        this.onChange = onRetry;
        this.modifier = modifier;
        this.changed = changed2;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // Computed once before the switch, since both branches pass the same mask with its lowest
        // bit set.
        int updatedChanged = y3.t_2.a(this.changed | 1);
        switch (kind) {
            case 0:
            RenameFileBottomSheetKt.RenameFileBottomSheet((String)this.target, this.enabled, (nb.l_2)this.onChange, this.modifier, composer, updatedChanged);
            return Za.z_2.a;
            default:
            CyraroNewImageDescriptorScreenKt.tipRow(this.enabled, (TipArgs)this.target, (nb.a_2)this.onChange, this.modifier, composer, updatedChanged);
            return Za.z_2.a;
        }
    }
}
