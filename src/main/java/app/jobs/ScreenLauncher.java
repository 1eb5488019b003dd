package app.jobs;

import androidx.lifecycle.ViewModel;

import app.ui.dialog3.PaletteChangeBackgroundResultScreenKt;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;

/**
 * Restarts the result screen that matches the constructor used; kind is fixed by that constructor.
 */
public final class ScreenLauncher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final ViewModel viewModel;
    public final String route;
    public final String uri;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function1 content;
    public final int changedFlags;

    /**
     * This constructor sets kind 0 for PaletteResultViewModel.
     */
    public ScreenLauncher(PaletteResultViewModel viewModel, String route, String uri, kotlin.jvm.functions.Function0 onSuccess, kotlin.jvm.functions.Function1 content, int changed) {
        kind = 0;
        this.viewModel = viewModel;
        this.route = route;
        this.uri = uri;
        this.onSuccess = onSuccess;
        this.content = content;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Bit 0 forces the call to recompose.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    PaletteResultScreenKt.ResultScreen((PaletteResultViewModel) viewModel, route, uri, onSuccess, content, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // This screen takes route and uri before the view model, and content before
                    // onSuccess, unlike kind 0.
                    PaletteChangeBackgroundResultScreenKt.ResultScreen(route, uri, (PaletteChangeBackgroundResultViewModel) viewModel, content, onSuccess, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor sets kind 1 for the change-background view model.
     */
    public ScreenLauncher(String route, String uri, PaletteChangeBackgroundResultViewModel viewModel, kotlin.jvm.functions.Function1 content, kotlin.jvm.functions.Function0 onSuccess, int changed) {
        kind = 1;
        this.route = route;
        this.uri = uri;
        this.viewModel = viewModel;
        this.content = content;
        this.onSuccess = onSuccess;
        changedFlags = changed;
    }
}
