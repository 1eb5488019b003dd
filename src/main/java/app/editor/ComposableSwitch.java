/*
 * Renders either the alternative submit/cancel content (kind 0) or the search screen (any other
 * kind) with this composable lambda, from an owner, a click slot and a config slot. The slots are
 * cast per branch: in kind 0 the config slot must hold an nb.a_2, and in the search branch the
 * click slot must be an IntentAndFileRunner. The stored mask is forwarded with its lowest bit set.
 */
package app.editor;

import androidx.compose.ui.f_2;
import app.archive.TalravioSearchViewModel;
import app.archive.SearchScreenKt;
import app.ui.actions.IntentAndFileRunner;
import app.ui.actions.ModelLambda;

public final class ComposableSwitch implements nb.p_2 {
    public final int kind;
    public final int changed;
    public final Object owner;
    public final nb.a_2 onClick;
    /**
     * Typed as Za.c_2 so it can carry either branch's type.
     */
    public final Za.c_2 config;

    public ComposableSwitch(Object owner, nb.a_2 onClick, Za.c_2 config, int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.onClick = onClick;
        this.config = config;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0:
            AltSubmitCancelDialog.AltSubmitCancelContent((f_2)this.owner, (nb.a_2)this.onClick, (nb.a_2)this.config, composer, y3.t_2.a(this.changed | 1));
            return Za.z_2.a;
            default:
            SearchScreenKt.SearchContent((TalravioSearchViewModel)this.owner, (IntentAndFileRunner)this.onClick, (ModelLambda)this.config, composer, y3.t_2.a(this.changed | 1));
            return Za.z_2.a;
        }
    }
}
