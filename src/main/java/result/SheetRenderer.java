/*
 * Callback that draws the result content for one path and a list of paths. It passes through the
 * view model and the two actions, with the flags' lowest bit set.
 */
package result;

import Za.z_2;

import java.util.List;

public final class SheetRenderer implements nb.p_2 {
    public final String path;
    public final List paths;
    public final PaletteStylizationResultViewModel viewModel;
    public final NavigationAction onOpenStylization;
    public final nb.a_2 onAction;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedFlags;

    public SheetRenderer(String path, List paths, PaletteStylizationResultViewModel viewModel, NavigationAction onOpenStylization, nb.a_2 onAction, androidx.compose.ui.f_2 modifier, int changedFlags) {
        this.path = path;
        this.paths = paths;
        this.viewModel = viewModel;
        this.onOpenStylization = onOpenStylization;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Number) obj2).intValue();
        // changedFlags is fixed at construction, so every call passes the same flags.
        ResultScreenKt.ResultContent(this.path, this.paths, this.viewModel, this.onOpenStylization, this.onAction, this.modifier, composer, y3.t_2.a(this.changedFlags | 1));
        return z_2.a;
    }
}
