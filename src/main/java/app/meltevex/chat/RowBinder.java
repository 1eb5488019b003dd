package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures ActionIconButton's arguments so it can be invoked again with identical inputs.
 */
public final class RowBinder implements Function2 {
    public final int iconRes;
    public final int labelRes;
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    public RowBinder(int iconRes, int labelRes, long containerColor, long contentColor, boolean enabled, androidx.compose.ui.Modifier modifier, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // nb.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 is forced on, and the caller's changed argument is ignored apart from its Integer
        // cast.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VoiceComposables.ActionIconButton(this.iconRes, this.labelRes, this.containerColor, this.contentColor, this.enabled, this.modifier, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
