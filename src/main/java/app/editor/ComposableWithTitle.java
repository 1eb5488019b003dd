package app.editor;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the delete file sheet; it keeps the arguments of one call so the same
 * call can be replayed.
 */
public final class ComposableWithTitle implements kotlin.jvm.functions.Function2 {
    public final f_2 modifier;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final String title;
    public final int changed;
    public final int flags;

    public ComposableWithTitle(f_2 modifier, kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, String title, int changed, int flags) {
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.title = title;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags go last, after the changed mask with its low bit forced on.
        DeleteFileBottomSheetKt.DeleteFileBottomSheet(this.modifier, this.onFirst, this.onSecond, this.title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
