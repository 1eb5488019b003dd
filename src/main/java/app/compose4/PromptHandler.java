package app.compose4;

import android.graphics.DashPathEffect;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.AndroidPathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import app.melririx.archive.MelririxArchiveListViewModel;

import app.archive.model.ArchiveFilter;
import app.files2.ProcessedFileView;

import app.ui.actions.ActionDispatcher3;

import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;

import bottomsheet.ViraBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

/**
 * Variant selects among text autosizing, dashed underline drawing, prompt submission and archive
 * filtering; the roles of first, second and third differ per variant.
 */
public final class PromptHandler implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                TextLayoutResult textLayoutResult = (TextLayoutResult) obj;
                Intrinsics.checkNotNullParameter(textLayoutResult, "textResult");
                MutableState mutableState = (MutableState) obj3;
                // Text that fits marks sizing as finished, which stops further shrinking.
                if (!textLayoutResult.getHasVisualOverflow()) {
                    mutableState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                MutableFloatState sizeState = (MutableFloatState) obj2;
                float l = sizeState.getFloatValue();
                // Shrinks by one step per layout pass. With size 20 and step 2, the next size is
                // 18; once the result is at or below one step, the size snaps to min and sizing
                // stops.
                float stepValue = Float.intBitsToFloat((int) (((TextAutoSizeRange) obj4).getStep() & 4294967295L));
                float f = l - stepValue;
                if (f <= Float.intBitsToFloat((int) (((TextAutoSizeRange) obj4).getStep() & 4294967295L))) {
                    sizeState.setFloatValue(Float.intBitsToFloat((int) (((TextAutoSizeRange) obj4).getMin() & 4294967295L)));
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    sizeState.setFloatValue(f);
                }
                return Unit.INSTANCE;
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                long j = app.drawing2.DrawCalls.textColor((TextStyle) obj4);
                // Dashes of 16 followed by gaps of 8, phase 0.
                float[] fArr = {16.0f, 8.0f};
                AndroidPathEffect pathEffect = new AndroidPathEffect(new DashPathEffect(fArr, 0.0f));
                MutableFloatState lineYState = (MutableFloatState) obj2;
                // Horizontal line from x 0 to the end-x state at the shared y, 3 wide.
                app.drawing2.DrawCalls.drawLine(drawScope, j, ((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(lineYState.getFloatValue())) & 4294967295L)), ((((long) Float.floatToRawIntBits(((MutableFloatState) obj3).getFloatValue())) << 32) | (((long) Float.floatToRawIntBits(lineYState.getFloatValue())) & 4294967295L)), 3.0f, pathEffect);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "prompt");
                ((PaletteChangeBackgroundActionScreenState) obj4).prompts.add(str);
                ((ActionDispatcher3) obj3).invoke(str);
                ((ViraBottomSheetState) obj2).hide();
                return Unit.INSTANCE;
            default:
                ProcessedFileView processedFileView = (ProcessedFileView) obj;
                Intrinsics.checkNotNullParameter(processedFileView, "processItem");
                ((MutableState) obj2).setValue(processedFileView);
                ((MelririxArchiveListViewModel) obj4).setFilter(new ArchiveFilter.Process(processedFileView));
                ((ViraBottomSheetState) obj3).hide();
                return Unit.INSTANCE;
        }
    }

    /**
     * Note the swap: line y goes to third and line end x to second, matching the reads in case 1.
     */
    public PromptHandler(TextStyle textStyle, MutableFloatState lineYState, MutableFloatState lineEndXState) {
        this.variant = 1;
        this.first = textStyle;
        this.third = lineYState;
        this.second = lineEndXState;
    }

    public PromptHandler(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
