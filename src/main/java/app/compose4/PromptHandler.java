/*
 * Bundles four one-argument callbacks over three captured objects, selected by variant; the roles
 * of first, second and third change with the variant. Variant 0 lowers a text size state after
 * layout results until a done flag is set. Variant 1 draws a dashed line behind content. Variant 2
 * records a chosen prompt, forwards it and closes a screen. Any other variant applies a process
 * filter to an archive list.
 */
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

import bottomsheet.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.state3.l0_2;
import app.state3.w0_2;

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
                Intrinsics.f(textLayoutResult, "textResult");
                MutableState mutableState = (MutableState) obj3;
                // A result whose d() is false ends sizing at once. The flag in second is set and
                // the size is left where it is.
                if (!textLayoutResult.d()) {
                    mutableState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                // Once the flag is true, later layout results change nothing, so the size stays
                // where sizing stopped.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                l0_2 sizeState = (l0_2) obj2;
                float l = sizeState.l();
                // Shrinks by one step per layout pass. With size 20 and step 2, the next size is
                // 18; once the result is at or below min, the size snaps to min and sizing
                // stops.
                float stepValue = E4.o_2.c(((TextAutoSizeRange) obj4).step);
                float f = l - stepValue;
                if (f <= E4.o_2.c(((TextAutoSizeRange) obj4).min)) {
                    sizeState.i(E4.o_2.c(((TextAutoSizeRange) obj4).min));
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    sizeState.i(f);
                }
                return Unit.INSTANCE;
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                Intrinsics.f(drawScope, "$this$drawBehind");
                // The line color comes from the text style. The dash pattern is 16 px on and 8 px
                // off, starting at phase 0.
                long j = ((TextStyle) obj4).b();
                float[] fArr = {16.0f, 8.0f};
                AndroidPathEffect pathEffect = new AndroidPathEffect(new DashPathEffect(fArr, 0.0f));
                l0_2 lineYState = (l0_2) obj2;
                // Both points share the y held in third, and x runs from 0 to the value held in
                // second. Both states are read on every call, so updating them changes the next
                // draw.
                M5.b_2.j(drawScope, j, B7.c_2.b(0.0f, lineYState.l()), B7.c_2.b(((l0_2) obj3).l(), lineYState.l()), 3.0f, 0, pathEffect, 464);
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                // The prompt is appended to the screen state's list before it is forwarded and the
                // screen is closed.
                Intrinsics.f(str, "prompt");
                ((PaletteChangeBackgroundActionScreenState) obj4).prompts.add(str);
                ((ActionDispatcher3) obj3).invoke(str);
                ((ScreenNavigator) obj2).close();
                return Unit.INSTANCE;
            default:
                ProcessedFileView processedFileView = (ProcessedFileView) obj;
                // The chosen item is first stored in the state. Then the view model's filter is
                // narrowed to that process and every open screen is closed.
                Intrinsics.f(processedFileView, "processItem");
                ((w0_2) obj2).setValue(processedFileView);
                ((MelririxArchiveListViewModel) obj4).setFilter(new ArchiveFilter.Process(processedFileView));
                ((ScreenNavigator) obj3).closeAll();
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant-1 constructor. The end x state goes into second and the y state into third, matching
     * the order in which case 1 reads them.
     */
    public PromptHandler(TextStyle textStyle, l0_2 lineYState, l0_2 lineEndXState) {
        this.variant = 1;
        this.first = textStyle;
        this.third = lineYState;
        this.second = lineEndXState;
    }

    /**
     * General constructor. Callers must pass objects whose types match the casts in the branch
     * selected by i.
     */
    public PromptHandler(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
