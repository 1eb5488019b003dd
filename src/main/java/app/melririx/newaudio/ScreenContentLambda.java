/*
 * Replays either the loading header of the new-audio screen or the open-gallery dialog content,
 * using a stored Modifier and callback. The choice is fixed by the order of the constructor's
 * parameters.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.dialog2.OpenGalleryDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 content;
    public final int flags;

    /**
     * Modifier-first order sets kind 1, which is the gallery dialog branch.
     */
    public ScreenContentLambda(Modifier modifier, Function0 content, int flags) {
        kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    Function0 content = this.content;
                    MelririxNewAudioScreenKt.LoadingHeader(modifier, content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                // The dialog is reached through its singleton INSTANCE and gets 0 as an extra
                // trailing argument after the flags.
                OpenGalleryDialog.INSTANCE.OpenGalleryDialogContent(modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback-first order sets kind 0, the loading header branch; the two constructors differ
     * only in parameter order.
     */
    public ScreenContentLambda(Function0 content, Modifier modifier, int flags) {
        kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
    }
}
