/*
 * Implements four one-argument actions selected by kind: reporting a UI error, drawing a
 * colour-picker panel, starting a drawing loop, and opening a delete prompt for an archive item.
 * The three generic slots change meaning per constructor, so each kind must be paired with the
 * constructor that fills its slots in the order its branch casts them.
 */
package app.home;

import app.colorpicker.HsvColor;
import app.drawing2.DrawingController;
import app.drawing2.DrawingLoop;
import app.files2.FileAction;
import app.files2.TrackingFileView;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.ui3.HelperFunctionKt;
import app.ui3.UiError;

import bottomsheet.ScreenNavigator;

public final class MultiStepLambda implements nb.l_2 {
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

    /**
     * Sets kind 3, which reaches the default branch: first is the navigator, second the archive
     * view model, and third the selected-item state.
     */
    public MultiStepLambda(MelririxArchiveListViewModel melririxArchiveListViewModel, ScreenNavigator navigator, y3.w0_2 selectedItem) {
        this.kind = 3;
        this.second = melririxArchiveListViewModel;
        this.first = navigator;
        this.third = selectedItem;
    }

    /**
     * Sets kind 2: first is the drawing controller, second the change callback, and third the
     * scope that the drawing loop is launched in.
     */
    public MultiStepLambda(Kb.c_2 scope, DrawingController drawingController, nb.l_2 onChange) {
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
                ob.l_2.f(uiError, "it");
                ((ScreenNavigator) this.first).hide();
                HelperFunctionKt.showShortMessage((w3.A2_2) this.second, (Kb.c_2) this.third, uiError.message);
                return Za.z_2.a;

            case 1:
                T3.e_2 drawScope = (T3.e_2) arg;
                ob.l_2.f(drawScope, "$this$Canvas");
                // Draws the first and second slot values with 12 by 12 corner arguments before the
                // selector, so the selector rings end up on top.
                M5.b_2.o(drawScope, (R3.L_2) this.first, 0L, 0L, Ba.d_2.b(12.0f, 12.0f), null, 0, 246);
                M5.b_2.o(drawScope, (R3.L_2) this.second, 0L, 0L, Ba.d_2.b(12.0f, 12.0f), null, 13, 118);
                HsvColor color = (HsvColor) ((y3.p0_2) this.third).getValue();
                float radius = 8;
                long size = drawScope.t();
                float height = Q3.f_2.b(size);
                float width = Q3.f_2.d(size);
                // Maps the HSV colour to a point: x is saturation times width, and y is one minus
                // brightness times height. For example, on a 200 by 100 canvas, saturation 0.5 and
                // brightness 0.75 give a center at (100, 25).
                long center = B7.c_2.b(color.saturation * width, (1.0f - color.brightness) * height);
                T3.i_2 stroke = new T3.i_2(drawScope.A0(1.0f), 0.0f, 0, 0, null, 30);
                // Draws two rings at the same center with the shared stroke, using A0 of radius 8
                // and then A0 of 7, in colours R3.T_2.c and R3.T_2.d respectively.
                M5.b_2.f(drawScope, R3.T_2.c, drawScope.A0(radius), center, stroke, 104);
                M5.b_2.f(drawScope, R3.T_2.d, drawScope.A0(radius - 1.0f), center, stroke, 104);
                return Za.z_2.a;

            case 2:
                DrawingLoop drawingLoop = new DrawingLoop((DrawingController) this.first, (nb.l_2) this.second, null);
                // The drawing loop is launched in the scope from the third slot, so it runs only
                // as long as that scope allows.
                Fb.e_2.c((Kb.c_2) this.third, null, null, drawingLoop, 3);
                return Za.z_2.a;

            default:
                TrackingFileView trackingFileView = (TrackingFileView) arg;
                ob.l_2.f(trackingFileView, "item");
                ((y3.w0_2) this.third).setValue(trackingFileView);
                FileAction.Delete delete = new FileAction.Delete(trackingFileView.title);
                ((MelririxArchiveListViewModel) this.second).setFilter(delete);
                ((ScreenNavigator) this.first).show();
                return Za.z_2.a;
        }
    }
}
