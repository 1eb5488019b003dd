package app.editor;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for one option row; it keeps the arguments of one call so the same call can
 * be replayed.
 */
public final class ComposableWithLabel implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final int flags;
    public final f_2 modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ComposableWithLabel(int flags, int changed, f_2 modifier, String label, kotlin.jvm.functions.Function0 onClick) {
        this.label = label;
        this.flags = flags;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags go first and the changed mask second here, unlike the constructor order.
        ArchiveOptionsSheetKt.OptionRow(this.flags, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.modifier, this.label, this.onClick, composer);
        return kotlin.Unit.INSTANCE;
    }
}
