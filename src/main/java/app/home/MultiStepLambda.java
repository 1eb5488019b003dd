package app.home;

import app.colorpicker.HsvColor;
import app.drawing2.DrawingController;
import app.drawing2.DrawingLoop;
import app.files2.FileAction;
import app.files2.TrackingFileView;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.ui3.HelperFunctionKt;
import app.ui3.UiError;

import bottomsheet.ViraBottomSheetState;

/**
 * Four callbacks in one class. The dedicated constructors place their arguments into first, second
 * and third in a different order than the field names suggest.
 */
public final class MultiStepLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiStepLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiStepLambda(MelririxArchiveListViewModel melririxArchiveListViewModel, ViraBottomSheetState navigator, androidx.compose.runtime.MutableState selectedItem) {
        this.kind = 3;
        this.second = melririxArchiveListViewModel;
        this.first = navigator;
        this.third = selectedItem;
    }

    public MultiStepLambda(kotlinx.coroutines.CoroutineScope scope, DrawingController drawingController, kotlin.jvm.functions.Function1 onChange) {
        this.kind = 2;
        this.third = scope;
        this.first = drawingController;
        this.second = onChange;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                UiError uiError = (UiError) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uiError, "it");
                ((ViraBottomSheetState) this.first).hide();
                HelperFunctionKt.showShortMessage((androidx.compose.material.SnackbarHostState) this.second, (kotlinx.coroutines.CoroutineScope) this.third, uiError.message);
                return kotlin.Unit.INSTANCE;

            case 1:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The two images are drawn with 12-unit rounded corners before the selection
                // marker is drawn on top.
                app.drawing2.DrawCalls.drawRoundRect(drawScope, (androidx.compose.ui.graphics.Brush) this.first, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(12.0f, 12.0f), false);
                app.drawing2.DrawCalls.drawRoundRect(drawScope, (androidx.compose.ui.graphics.Brush) this.second, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(12.0f, 12.0f), true);
                HsvColor color = (HsvColor) ((androidx.compose.runtime.MutableState) this.third).getValue();
                float radius = 8;
                long size = app.drawing2.DrawCalls.size(drawScope);
                float height = Float.intBitsToFloat((int) (size & 4294967295L));
                float width = Float.intBitsToFloat((int) (size >> 32));
                // Saturation maps to x and brightness is inverted on y. Example: saturation 0.5,
                // brightness 1 on a 200x100 area gives (100, 0).
                long center = androidx.compose.ui.geometry.OffsetKt.Offset(color.saturation * width, (1.0f - color.brightness) * height);
                androidx.compose.ui.graphics.drawscope.Stroke stroke = app.drawing2.DrawCalls.stroke(drawScope.getDensity() * 1.0f);
                app.drawing2.DrawCalls.drawCircle(drawScope, R3.T_2.c, drawScope.getDensity() * radius, center, stroke);
                // The inner ring is one unit smaller than the outer ring, so the two colours form
                // a visible border.
                app.drawing2.DrawCalls.drawCircle(drawScope, R3.T_2.d, drawScope.getDensity() * (radius - 1.0f), center, stroke);
                return kotlin.Unit.INSTANCE;

            case 2:
                DrawingLoop drawingLoop = new DrawingLoop((DrawingController) this.first, (kotlin.jvm.functions.Function1) this.second, null);
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.third, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, drawingLoop);
                return kotlin.Unit.INSTANCE;

            default:
                TrackingFileView trackingFileView = (TrackingFileView) arg;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackingFileView, "item");
                ((androidx.compose.runtime.MutableState) this.third).setValue(trackingFileView);
                FileAction.Delete delete = new FileAction.Delete(trackingFileView.title);
                ((MelririxArchiveListViewModel) this.second).setFilter(delete);
                ((ViraBottomSheetState) this.first).show();
                return kotlin.Unit.INSTANCE;
        }
    }
}
