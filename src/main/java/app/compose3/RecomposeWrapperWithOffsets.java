package app.compose3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for UploadAction.renderWithOffsets; the captured values are passed through
 * unchanged.
 */
public final class RecomposeWrapperWithOffsets implements Function2 {
    public final int $drawLines;
    public final Modifier $drawText;
    public final Function0 $drawWavyLine;
    public final long $endVertCorner;
    public final int $hFadeSteps;
    public final int $handlerHeight;
    public final int $handlerWidth;
    public final long $startVertCorner;

    public RecomposeWrapperWithOffsets(int i, int i2, Function0 function0, Modifier modifier, long j, long j2, int i3, int i4) {
        this.$handlerHeight = i;
        this.$handlerWidth = i2;
        this.$drawWavyLine = function0;
        this.$drawText = modifier;
        this.$startVertCorner = j;
        this.$endVertCorner = j2;
        this.$drawLines = i3;
        this.$hFadeSteps = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags come from $drawLines, with bit 0 set to force the re-run; $hFadeSteps
        // is passed separately as the last argument.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$drawLines | 1);
        long j = this.$endVertCorner;
        UploadAction.renderWithOffsets(this.$handlerHeight, this.$handlerWidth, this.$drawWavyLine, this.$drawText, this.$startVertCorner, j, composer, i, this.$hFadeSteps);
        return Unit.INSTANCE;
    }
}
