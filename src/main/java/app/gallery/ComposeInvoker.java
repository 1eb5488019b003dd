package app.gallery;

import androidx.compose.ui.Modifier;

/**
 * Recomposition wrapper that calls SelectableLabel again with the captured arguments.
 */
public final class ComposeInvoker implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final BucketSelectAction state;
    public final Modifier modifier;
    public final int flags;

    public ComposeInvoker(String label, boolean enabled, BucketSelectAction state, Modifier modifier, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object input, Object input1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) input;
        ((Integer) input1).getClass();
        // Setting bit 0 of the stored flags before conversion forces the call to be treated as
        // changed on recomposition.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        BucketSelectAction state = this.state;
        Modifier modifier = this.modifier;
        GalleryScreens.SelectableLabel(this.label, enabled, state, modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
