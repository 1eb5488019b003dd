/*
 * Draws the rename-file content sheet with this Compose lambda, from a text, an enabled flag, a
 * change handler and a modifier. It uses the Kotlin Function2 and Composer types directly.
 */
package app.editor;

import androidx.compose.ui.Modifier;

public final class ComposableWithText implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;
    public final Modifier modifier;
    public final int changed;

    public ComposableWithText(String text, boolean enabled, kotlin.jvm.functions.Function1 onChange, Modifier modifier, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        // updateChangedFlags receives the stored mask with bit 1 set, and the trailing 0 is
        // forwarded as a fixed last argument. The Integer argument is unboxed but unused.
        RenameFileContentBottomSheetKt.RenameFileContentBottomSheet(this.text, this.enabled, this.onChange, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
