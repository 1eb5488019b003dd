/*
 * One-argument callback that unboxes a Boolean and asks the PaletteScreenNavigator to open the
 * gallery for ImageOperation.ChangeBackgroundStart in GalleryMode.NavigateWithUri.
 */
package app.ui.dialog3;

import kotlin.Unit;

import app.gallery.GalleryMode;
import app.palette.filter.ImageOperation;
import app.palette.filter.PaletteScreenNavigator;

import kotlin.jvm.functions.Function1;

public final class BoolActionCallback implements Function1 {
    public final int variant;
    public final PaletteScreenNavigator viewModel;

    public BoolActionCallback(PaletteScreenNavigator paletteScreenNavigator, int variant) {
        this.variant = variant;
        this.viewModel = paletteScreenNavigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Both branches are identical: invoke(true) calls
        // openGallery(ChangeBackgroundStart.INSTANCE, true, NavigateWithUri) whatever the variant.
        switch (this.variant) {
            case 0:
                // A non-Boolean argument throws ClassCastException and a null one throws
                // NullPointerException before openGallery is reached.
                boolean booleanValue = ((Boolean) value).booleanValue();
                this.viewModel.openGallery(ImageOperation.ChangeBackgroundStart.INSTANCE, booleanValue, GalleryMode.NavigateWithUri);
                return Unit.INSTANCE;
            default:
                boolean booleanValue2 = ((Boolean) value).booleanValue();
                this.viewModel.openGallery(ImageOperation.ChangeBackgroundStart.INSTANCE, booleanValue2, GalleryMode.NavigateWithUri);
                return Unit.INSTANCE;
        }
    }
}
