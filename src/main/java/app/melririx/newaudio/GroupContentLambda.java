/*
 * Replays one of five composables with two captured arguments once Compose hands it a Composer and
 * an Integer. Kind 0 shows the new-audio screen for an AudioUploadViewModel and a RequestStatus,
 * kind 1 an understood sheet from a List and a callback, and kind 2 exit dialog content with two
 * callbacks. Kind 3 draws a TextFieldContent with a Modifier, and any other kind a swipe-dismiss
 * card.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.onboarding.AppOnboardingScreenKt;
import app.ui.dialog.UnderstoodSheet;
import app.ui.dialog2.ExitDialog;
import app.designsystem.textfield.TextFieldContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class GroupContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object primary;
    public final Object secondary;

    /**
     * Constructor order is flags, kind, primary, secondary. The two Object fields are cast per
     * kind inside invoke, so the caller must match their types to the kind.
     */
    public GroupContentLambda(int flags, int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    changed.getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    MelririxNewAudioScreenKt.MelririxNewAudioScreen((AudioUploadViewModel) primary, (RequestStatus) secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    UnderstoodSheet.showSheet((List) primary, (Function0) secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ExitDialog.ExitDialogContent((Function0) primary, (Function0) secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changed.getClass();
                    // Kind 3 calls content on the stored TextFieldContent itself instead of a
                    // static composable, with secondary as its Modifier.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ((TextFieldContent) primary).content((Modifier) secondary, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    // The default branch takes flags first and the Composer last. It treats
                    // primary as the Modifier, the reverse of the roles in kind 3.
                    AppOnboardingScreenKt.swipeDismissCard(RecomposeScopeImplKt.updateChangedFlags(flags | 1), (Modifier) primary, (Function0) secondary, composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
