/*
 * Keeps up to four captured arguments and replays one of three composables when Compose calls it
 * with a Composer and an Integer. Kind 0 renders the category filter list, kind 1 the logout
 * confirmation bottom sheet, and every other kind a text dialog. The generic fields primary,
 * secondary, tertiary and onAction are cast to whatever each composable expects, so their meaning
 * changes with kind.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.modifier.LogoutConfirmationBottomSheetKt;
import app.compose.modifier.LogoutSheetArgs;
import app.files2.FileSelection;
import app.gallery.ActionCallback;
import app.home.MultiStepLambda;
import app.ui.actions.DismissAction22;
import app.ui3.DialogComposablesKt;
import dialogs.DialogOptions;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;

import java.util.List;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function onAction;

    /**
     * Argument order is flags, kind, onAction, then the three payloads. Callers must pair each
     * kind with payloads of matching types, because the casts happen only inside invoke.
     */
    public DialogContentLambda(int flags, int kind, Function onAction, Object primary, Object secondary, Object tertiary) {
        this.flags = flags;
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    // Kind 0 passes the flags first and the Composer last, unlike the other
                    // branches. Here secondary is the Modifier, primary the List of entries,
                    // onAction the one-argument callback and tertiary the FileSelection.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    FileSelection tertiary = (FileSelection) this.tertiary;
                    Function1 onAction = (Function1) this.onAction;
                    List primary = (List) this.primary;
                    MelririxNewAudioScreenKt.CategoryFilterList(changedFlags, (Modifier) secondary, primary, onAction, tertiary, composer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    // In this branch onAction carries a MultiStepLambda and tertiary an
                    // ActionCallback; a mismatched type throws ClassCastException.
                    LogoutConfirmationBottomSheetKt.LogoutConfirmationBottomSheet((LogoutSheetArgs) primary, (DismissAction22) secondary, (ActionCallback) this.tertiary, (MultiStepLambda) this.onAction, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ComposableLambda onAction = (ComposableLambda) this.onAction;
                    DialogComposablesKt.showTextDialog((String) primary, (Function0) secondary, (DialogOptions) tertiary, onAction, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
