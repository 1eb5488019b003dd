/*
 * Replays one of four composables, each taking a single payload plus a Modifier, once Compose
 * passes a Composer and an Integer. Kind 0 draws the help row from a callback, kind 1 an empty
 * state from a GeneralActionInvoker, kind 2 a status label from a String, and any other kind a
 * remaining-time row.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.botstatus.BotStatusKt;
import app.cyraro.gallery.PickerScreens;
import app.palette.background.RemainingTime;
import app.palette.background.ScreenComposables;
import archive.detail.GeneralActionInvoker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PayloadContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;
    public final Object payload;

    /**
     * Argument order here is payload, modifier, flags, kind, unlike the flags-first order of the
     * other content lambdas. The payload is cast only in invoke.
     */
    public PayloadContentLambda(Object payload, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.modifier = modifier;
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
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    Function0 payload = (Function0) this.payload;
                    // HelpRow takes flags before the Modifier and the Composer last, while the
                    // other three branches pass flags last.
                    MelririxNewAudioScreenKt.HelpRow(changedFlags, modifier, payload, composer);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    PickerScreens.EmptyState((GeneralActionInvoker) payload, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    BotStatusKt.StatusLabel((String) payload, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    // Any kind other than 0 to 2 reaches this branch.
                    ScreenComposables.remainingTimeRow((RemainingTime) payload, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
