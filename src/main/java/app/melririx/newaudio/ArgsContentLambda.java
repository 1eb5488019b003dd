/*
 * Holds one argument plus a changed-flags value and, when called with a Composer and an Integer,
 * re-runs one of four composables chosen by kind, casting the stored payload to the type that
 * composable takes. Kind 0 draws the new-audio screen route from a NavHostController, kind 1 an
 * open-drawer button from a callback, kind 2 a tags section from an ArrayList, and any other kind
 * a status message from a String.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.botstatus.BotStatusKt;
import app.home.HomeScreenKt2Kt;
import app.cyraro.details.CyraroDetailsScreenKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;

import java.util.ArrayList;

public final class ArgsContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object payload;

    /**
     * Parameters come in the order flags, kind, payload. The kind decides which cast invoke
     * applies, so a payload of the wrong type fails with ClassCastException only when invoke runs.
     */
    public ArgsContentLambda(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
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
                    changed.intValue();
                    // Bit 0 is set on the saved flags before Compose's updateChangedFlags adjusts
                    // them, so flags 4 becomes 5. The Integer argument is only unboxed, and a null
                    // there throws NullPointerException.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    MelririxNewAudioScreenKt.MelririxNewAudioScreenRoute((NavHostController) payload, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    changed.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    HomeScreenKt2Kt.OpenDrawerButton((Function0) payload, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changed.getClass();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    CyraroDetailsScreenKtKt.TagsSection((ArrayList) payload, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    changed.intValue();
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    BotStatusKt.StatusMessage((String) payload, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
