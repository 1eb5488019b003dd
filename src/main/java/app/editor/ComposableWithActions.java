package app.editor;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the archive options sheet; it keeps the arguments of one call so the
 * same call can be replayed with a fresh composer.
 */
public final class ComposableWithActions implements kotlin.jvm.functions.Function2 {
    public final f_2 modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final kotlin.jvm.functions.Function0 onTertiary;
    public final String label;
    public final int changed;

    public ComposableWithActions(f_2 modifier, boolean enabled, kotlin.jvm.functions.Function0 onPrimary, kotlin.jvm.functions.Function0 onSecondary, kotlin.jvm.functions.Function0 onTertiary, String label, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The low bit is forced on in the changed mask; the argument order must stay as the sheet
        // takes it.
        ArchiveOptionsSheetKt.ArchiveOptionsSheet(this.modifier, this.enabled, this.onPrimary, this.onSecondary, this.onTertiary, this.label, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
