/*
 * Restarts ArchiveTrackingKt.ArchiveTrackingItem with the tracking view, progress float,
 * RemainingTimeCalculator and action callback captured at construction, so the composer can replay
 * the call.
 */
package app.ui.files;

import app.ui.tracking.ArchiveTrackingView;
import app.talravio.archive.RemainingTimeCalculator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.state3.Composer;
import app.state3.ComposerUtils;

public final class PlayStateContent implements Function2 {
    public final ArchiveTrackingView state;
    public final float progress;
    /**
     * Despite its name, this field holds the RemainingTimeCalculator that is passed as
     * ArchiveTrackingItem's third argument.
     */
    public final RemainingTimeCalculator modifier;
    public final Function1 onAction;
    public final int changedBits;

    public PlayStateContent(ArchiveTrackingView state, float progress, RemainingTimeCalculator modifier, Function1 onAction, int changedBits) {
        IconKind icon = IconKind.Play;
        this.state = state;
        this.progress = progress;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the stored mask before updateChangedFlags normalizes it for the
        // call.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        IconKind icon = IconKind.Play;
        ArchiveTrackingView state = this.state;
        float f = this.progress;
        RemainingTimeCalculator modifier = this.modifier;
        Function1 onAction = this.onAction;
        // Fields are forwarded in declaration order: state, progress, calculator, callback, then
        // composer and mask.
        ArchiveTrackingKt.ArchiveTrackingItem(state, f, modifier, onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
