/*
 * Replays the new-audio screen's action button with a stored Modifier, click callback and enabled
 * flag whenever Compose invokes it with a Composer and an Integer. Bit 0 of the saved changed
 * flags is set first.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ToggleContentLambda(int flags, Modifier modifier, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, saved flags 2 become 3 before updateChangedFlags. A null Integer argument
        // throws NullPointerException on the getClass check above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        Function0 onClick = this.onClick;
        MelririxNewAudioScreenKt.ActionButton(this.modifier, onClick, enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
