/*
 * Draws either an action menu (kind 0) or progress content (kind 1) with this composable lambda.
 * Each constructor fixes the kind itself, so the six generic slots always hold the types its
 * branch casts them to. On each call the first argument becomes the composer and the second is
 * only unboxed. The stored mask is forwarded with its lowest bit set.
 */
package app.editor;

import androidx.compose.ui.f_2;
import app.ui.actions.ActionInvoker;
import app.ui.actions.ShareActionHandler;
import app.ui.actions.ShareItemRunner;
import app.ui.actions.ShowNotice;
import app.ui.actions.ThreeFieldActionRunner;
import progress.ProgressDialogController;
import progressui.ProgressLayout;

public final class ComposableRouter implements nb.p_2 {
    public final int kind;
    public final f_2 modifier;
    public final int changed;
    public final Object first;
    public final Object second;
    public final Za.c_2 third;
    public final Za.c_2 fourth;
    public final Za.c_2 fifth;
    public final Za.c_2 sixth;

    /**
     * Builds the progress variant with kind fixed at 1. The third to sixth slots take the action
     * handler, delete handler, content lambda and composable content.
     */
    public ComposableRouter(f_2 modifier, ProgressDialogController.Callback first, Object second, nb.l_2 onAction, nb.l_2 onDelete, nb.p_2 content, G3.a_2 composableContent, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = onAction;
        this.fourth = onDelete;
        this.fifth = content;
        this.sixth = composableContent;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0:
            // The menu takes the modifier after the six values, a different order from the
            // progress branch.
            DialogComposables.ActionMenu((String)this.first, (ShowNotice)this.second, (ShareActionHandler)this.third, (ThreeFieldActionRunner)this.fourth, (ShareItemRunner)this.fifth, (ActionInvoker)this.sixth, this.modifier, composer, y3.t_2.a(this.changed | 1));
            return Za.z_2.a;
            default:
            // Here the modifier comes first, and second is passed through as a plain Object.
            ProgressLayout.ProgressContent(this.modifier, (ProgressDialogController.Callback)this.first, this.second, (nb.l_2)this.third, (nb.l_2)this.fourth, (nb.p_2)this.fifth, (G3.a_2)this.sixth, composer, y3.t_2.a(this.changed | 1));
            return Za.z_2.a;
        }
    }

    /**
     * Builds the menu variant with kind 0, storing each value in the slot the menu branch reads.
     */
    public ComposableRouter(String first, ShowNotice second, ShareActionHandler third, ThreeFieldActionRunner fourth, ShareItemRunner fifth, ActionInvoker sixth, f_2 modifier, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.modifier = modifier;
        this.changed = changed;
    }
}
