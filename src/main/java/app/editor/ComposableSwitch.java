package app.editor;

import androidx.compose.ui.Modifier;
import app.archive.TalravioSearchViewModel;
import app.archive.SearchScreenKt;
import app.ui.actions.IntentAndFileRunner;
import app.ui.actions.ModelLambda;

/**
 * Recomposition lambda for two composables chosen by kind; kind 0 reads config as a no-argument
 * callback, any other kind reads it as the search lambda.
 */
public final class ComposableSwitch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int changed;
    public final Object owner;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.Function config;

    public ComposableSwitch(Object owner, kotlin.jvm.functions.Function0 onClick, kotlin.Function config, int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.owner = owner;
        this.onClick = onClick;
        this.config = config;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        switch (kind) {
            case 0:
            AltSubmitCancelDialog.AltSubmitCancelContent((f_2)this.owner, (kotlin.jvm.functions.Function0)this.onClick, (kotlin.jvm.functions.Function0)this.config, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
            default:
            // Every kind other than 0 reaches the search content, so the owner must then be the
            // search view model.
            SearchScreenKt.SearchContent((TalravioSearchViewModel)this.owner, (IntentAndFileRunner)this.onClick, (ModelLambda)this.config, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
