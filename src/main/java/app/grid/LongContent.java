/*
 * Restarts CyraroArchiveListScreenKt.DurationText with the captured long value and TextAppearance
 * so the composer can replay the call.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.text.TextAppearance;
import app.state3.Composer;
import app.state3.ComposerUtils;

public final class LongContent implements Function2 {
    public final long value;
    public final TextAppearance source;
    public final int changedBits;

    public LongContent(long value, TextAppearance textAppearance, int changedBits) {
        this.value = value;
        this.source = textAppearance;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the stored mask, and the normalized result is DurationText's
        // changed argument.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        CyraroArchiveListScreenKt.DurationText(this.value, this.source, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
