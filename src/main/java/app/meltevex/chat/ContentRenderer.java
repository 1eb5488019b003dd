/*
 * Restart block for a composable: when invoked with a Composer, it calls
 * VoiceComposablesKt.AnimatedBanner again with the flag, three callbacks and modifier captured at
 * construction, so the same banner can be recomposed from stored arguments.
 */
package app.meltevex.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final boolean enabled;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Modifier modifier;
    public final Function0 paddingValues;
    public final int flags;

    public ContentRenderer(boolean enabled, Function0 onCancel, Function0 onConfirm, Function0 paddingValues, Modifier modifier, int i) {
        this.enabled = enabled;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.paddingValues = paddingValues;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored changed mask and normalizes it with updateChangedFlags before
        // passing it on, so the restarted call does not reuse the caller's mask as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 function0 = this.onConfirm;
        boolean z = this.enabled;
        VoiceComposablesKt.AnimatedBanner(z, this.onCancel, function0, this.paddingValues, this.modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
