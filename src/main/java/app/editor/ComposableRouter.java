package app.editor;

import androidx.compose.ui.Modifier;
import app.ui.actions.ActionInvoker;
import app.grid.ShareActionHandler;
import app.ui.actions.ShareItemRunner;
import app.ui.actions.ShowNotice;
import app.ui.actions.ThreeFieldActionRunner;
import progress.ProgressDialogController;
import progressui.ProgressLayout;

/**
 * Recomposition lambda for two composables; the constructor used sets kind, and the third to sixth
 * fields hold different types under each.
 */
public final class ComposableRouter implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final f_2 modifier;
    public final int changed;
    public final Object first;
    public final Object second;
    public final kotlin.Function third;
    public final kotlin.Function fourth;
    public final kotlin.Function fifth;
    public final kotlin.Function sixth;

    /**
     * This constructor sets kind 1, which selects the progress layout.
     */
    public ComposableRouter(f_2 modifier, ProgressDialogController.Callback first, Object second, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.internal.ComposableLambdaImpl composableContent, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0:
            DialogComposables.ActionMenu((String)this.first, (ShowNotice)this.second, (ShareActionHandler)this.third, (ThreeFieldActionRunner)this.fourth, (ShareItemRunner)this.fifth, (ActionInvoker)this.sixth, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
            default:
            // Every kind other than 0 reaches the progress layout, so the fields must hold the
            // types from the first constructor.
            ProgressLayout.ProgressContent(this.modifier, (ProgressDialogController.Callback)this.first, this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function1)this.fourth, (kotlin.jvm.functions.Function2)this.fifth, (androidx.compose.runtime.internal.ComposableLambdaImpl)this.sixth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets kind 0, which selects the action menu; the modifier comes after the
     * handlers here, unlike the other constructor.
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
