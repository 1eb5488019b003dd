/*
 * Replays PaletteCropKt.ActionButtons as a two-argument Compose function using stored click
 * handlers, a modifier, an enabled flag and change flags. The adjusted flags are computed first
 * and passed as the first argument, and enabled comes last after the composer, an order that
 * differs from both the field and the constructor order.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateInvoker implements Function2 {
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public StateInvoker(final int flags, final Modifier modifier, final Function0 onClick, final Function0 onLongClick, final boolean enabled) {
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(final Object p0, final Object p1) {
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        PaletteCropKt.ActionButtons(updateChangedFlags, this.modifier, this.onClick, this.onLongClick, composer, this.enabled);
        return Unit.INSTANCE;
    }
}
