/*
 * Holds the eight arguments of one UploadAction.renderWithOffsets call and replays them whenever
 * it is invoked with a UiComposer. The Integer second argument is unboxed and ignored. The stored
 * $drawLines value serves as the changed-flags word, which is recomputed on each call.
 */
package app.compose3;

import androidx.compose.ui.f_2;

import core.UnitValue;

import app.state3.UiComposer;
import app.state3.ComposerUtils;

import functions.Fn0;
import functions.Fn2;

public final class RecomposeWrapperWithOffsets implements Fn2 {
    public final int $drawLines;
    public final f_2 $drawText;
    public final Fn0 $drawWavyLine;
    public final long $endVertCorner;
    public final int $hFadeSteps;
    public final int $handlerHeight;
    public final int $handlerWidth;
    public final long $startVertCorner;

    public RecomposeWrapperWithOffsets(int i, int i2, Fn0 function0, f_2 modifier, long j, long j2, int i3, int i4) {
        this.$handlerHeight = i;
        this.$handlerWidth = i2;
        this.$drawWavyLine = function0;
        this.$drawText = modifier;
        this.$startVertCorner = j;
        this.$endVertCorner = j2;
        this.$drawLines = i3;
        this.$hFadeSteps = i4;
    }

    @Override // functions.Fn2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // $drawLines is the flags word here: its bit 0 is set, so 4 becomes 5, before
        // updateChangedFlags.
        i = ComposerUtils.updateChangedFlags(this.$drawLines | 1);
        long j = this.$endVertCorner;
        // The composer and the updated flags come before $hFadeSteps in this call's argument
        // order, unlike the constructor order.
        UploadAction.renderWithOffsets(this.$handlerHeight, this.$handlerWidth, this.$drawWavyLine, this.$drawText, this.$startVertCorner, j, composer, i, this.$hFadeSteps);
        return UnitValue.INSTANCE;
    }
}
