/*
 * Replays one of two composables with a stored Modifier and flags: kind 0 calls
 * PaletteCropKt.CropPreview, and any other kind calls VoiceComposables.EmptyState. Both receive
 * the composer taken from the first argument and the flags with bit 0 set through
 * updateChangedFlags.
 */
package app.wrappers;

import app.meltevex.chat.VoiceComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierInvoker implements Function2 {
    public final int kind;
    public final int flags;
    public final Modifier modifier;

    /**
     * The parameter order is modifier, flags, kind, which differs from the field order, so callers
     * must follow the constructor.
     */
    public ModifierInvoker(final Modifier modifier, final int flags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        switch (kind) {
            case 0:
                n.intValue();
                PaletteCropKt.CropPreview(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
            default:
                n.intValue();
                VoiceComposables.EmptyState(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
                return Unit.INSTANCE;
        }
    }
}
