package result;

import kotlin.Unit;

import java.util.List;

/**
 * Recomposition lambda that calls ResultContent again with the same captured arguments.
 */
public final class SheetRenderer implements kotlin.jvm.functions.Function2 {
    public final String path;
    public final List paths;
    public final PaletteStylizationResultViewModel viewModel;
    public final NavigationAction onOpenStylization;
    public final kotlin.jvm.functions.Function0 onAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public SheetRenderer(String path, List paths, PaletteStylizationResultViewModel viewModel, NavigationAction onOpenStylization, kotlin.jvm.functions.Function0 onAction, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.path = path;
        this.paths = paths;
        this.viewModel = viewModel;
        this.onOpenStylization = onOpenStylization;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The composer's int argument is ignored. The stored changedFlags, with the lowest bit
        // forced on, is passed instead.
        ResultScreenKt.ResultContent(this.path, this.paths, this.viewModel, this.onOpenStylization, this.onAction, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
