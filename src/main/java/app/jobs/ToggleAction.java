/*
 * Provides a no-argument action whose effect depends on a feature flag read from the view model at
 * call time. When the flag is true it publishes a navigate-to-editor state for route, using route
 * as both paths and Gallery as the source, then launches the navigator. When the flag is false it
 * reports false through onDismiss.
 */
package app.jobs;

import bottomsheet.ScreenNavigator;

import app.state3.MutableState;

import source.ImageSource;

public final class ToggleAction implements functions.Function0 {
    public final PaletteResultViewModel settings;
    public final functions.Function1 onDismiss;
    public final ScreenNavigator navigator;
    public final String route;
    public final MutableState state;

    public ToggleAction(PaletteResultViewModel settings, String route, ScreenNavigator navigator, functions.Function1 onDismiss, MutableState state) {
        this.settings = settings;
        this.route = route;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        base.Unit result;
        // Read fresh on each invoke, so a later flag change takes effect on the next call; a null
        // value would throw on unboxing.
        if ((Boolean) settings.featureState.enabled.getValue()) {
            ImageSource source = ImageSource.Gallery;
            String path = route;
            ResultUiState.NavigateToEditor target = new ResultUiState.NavigateToEditor(path, path, source);
            // The state is set before launch, so it already holds the target when the navigator
            // opens.
            state.setValue(target);
            navigator.launch();
            result = base.Unit.INSTANCE;
        } else {
            Boolean value = Boolean.FALSE;
            onDismiss.invoke(value);
            result = base.Unit.INSTANCE;
        }
        return result;
    }
}
