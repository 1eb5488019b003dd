package app.ui.dialog3;

import kotlin.Unit;

import app.palette.changebackground.ImageSource;

import bottomsheet.ViraBottomSheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class GalleryPicker implements Function0 {
    public final ViraBottomSheetState launcher;
    public final Function1 onResult;
    public final MutableState stateFlow;
    public final PaletteChangeBackgroundResultViewModel repository;
    public final String uri;

    public GalleryPicker(PaletteChangeBackgroundResultViewModel paletteChangeBackgroundResultViewModel, String uri, ViraBottomSheetState screenNavigator, Function1 onResult, MutableState stateFlow) {
        this.repository = paletteChangeBackgroundResultViewModel;
        this.uri = uri;
        this.launcher = screenNavigator;
        this.onResult = onResult;
        this.stateFlow = stateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result;
        // If saveState is true, the same uri is stored as both fields of the confirmation before
        // the launcher is shown. Otherwise onResult gets false and nothing is shown.
        if (((Boolean) this.repository.saveState.flow.getValue()).booleanValue()) {
            DeleteState.DeleteConfirmation deleteConfirmation = new DeleteState.DeleteConfirmation(this.uri, this.uri, ImageSource.Gallery);
            MutableState state = this.stateFlow;
            // State is set before show so the opened screen already reads the confirmation.
            state.setValue(deleteConfirmation);
            this.launcher.show();
            result = Unit.INSTANCE;
        } else {
            Boolean bool = Boolean.FALSE;
            this.onResult.invoke(bool);
            result = Unit.INSTANCE;
        }
        return result;
    }
}
