package app.jobs;

import bottomsheet.ViraBottomSheetState;

import androidx.compose.runtime.MutableState;

import source.ImageSource;

/**
 * If the feature flag is on, this opens the editor on route. Otherwise it calls onDismiss with
 * false.
 */
public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final PaletteResultViewModel settings;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final ViraBottomSheetState navigator;
    public final String route;
    public final MutableState state;

    public ToggleAction(PaletteResultViewModel settings, String route, ViraBottomSheetState navigator, kotlin.jvm.functions.Function1 onDismiss, MutableState state) {
        this.settings = settings;
        this.route = route;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit result;
        if ((Boolean) settings.featureState.enabled.getValue()) {
            ImageSource source = ImageSource.Gallery;
            String path = route;
            // The same path is passed as both arguments, with Gallery as the image source.
            ResultUiState.NavigateToEditor target = new ResultUiState.NavigateToEditor(path, path, source);
            // The target state is set before launch so the launched screen sees it.
            state.setValue(target);
            navigator.show();
            result = kotlin.Unit.INSTANCE;
        } else {
            Boolean value = Boolean.FALSE;
            onDismiss.invoke(value);
            result = kotlin.Unit.INSTANCE;
        }
        return result;
    }
}
