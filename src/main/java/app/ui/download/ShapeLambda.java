package app.ui.download;

/**
 * Renders an action icon; its two int fields are the changed mask and the defaults mask.
 */
public final class ShapeLambda implements kotlin.jvm.functions.Function2 {
    public final assets.IconAsset inst;
    public final kotlin.jvm.functions.Function0 callback;

    public final androidx.compose.ui.Modifier modifier;

    public final int flags;
    public final int extra;

    public ShapeLambda(assets.IconAsset inst, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.Modifier modifier, int changed, int event) {
        this.inst = inst;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = changed;
        this.extra = event;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is set on the stored mask before it goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags( flags | 1);

        androidx.compose.ui.Modifier dispatcment_node = this.modifier;
        int defaults =
            extra;

        // The defaults mask is passed through unchanged.
        ActionIcon.show(this.inst, this.callback, dispatcment_node, composer, n, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
