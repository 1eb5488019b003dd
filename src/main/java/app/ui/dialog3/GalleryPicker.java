/*
 * Zero-argument action that branches on the view model's save-state flow. When the flow holds
 * true, it puts a DeleteConfirmation for the image at uri, with ImageSource.Gallery as its source,
 * into stateFlow and then shows the sheet. When the flow holds false, it calls onResult with false
 * and leaves the sheet and stateFlow untouched.
 */
package app.ui.dialog3;

import Za.Unit;

import app.palette.ui.ImageSource;

import bottomsheet.ScreenNavigator;

import nb.Function0;
import nb.Function1;

import app.state3.p0_2;

public final class GalleryPicker implements Function0 {
    public final ScreenNavigator launcher;
    public final Function1 onResult;
    public final p0_2 stateFlow;
    public final PaletteChangeBackgroundResultViewModel repository;
    public final String uri;

    public GalleryPicker(PaletteChangeBackgroundResultViewModel paletteChangeBackgroundResultViewModel, String uri, ScreenNavigator screenNavigator, Function1 onResult, p0_2 stateFlow) {
        this.repository = paletteChangeBackgroundResultViewModel;
        this.uri = uri;
        this.launcher = screenNavigator;
        this.onResult = onResult;
        this.stateFlow = stateFlow;
    }

    @Override // nb.Function0
    public final Object invoke() {
        Unit result;
        // The flow value is cast to Boolean and unboxed, so a null value throws
        // NullPointerException.
        if (((Boolean) this.repository.saveState.flow.getValue()).booleanValue()) {
            // The same uri fills both string slots of the confirmation.
            DeleteState.DeleteConfirmation deleteConfirmation = new DeleteState.DeleteConfirmation(this.uri, this.uri, ImageSource.Gallery);
            p0_2 state = this.stateFlow;
            state.setValue(deleteConfirmation);
            this.launcher.show();
            result = Unit.a;
        } else {
            Boolean bool = Boolean.FALSE;
            this.onResult.invoke(bool);
            result = Unit.a;
        }
        return result;
    }
}
