package app.editor;

import androidx.compose.ui.Modifier;

/**
 * Recomposition lambda for the file picker content; it keeps the arguments of one call so the same
 * call can be replayed.
 */
public final class ComposableWithIndex implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final f_2 modifier;
    public final int index;
    public final Integer count;
    public final int changed;
    public final int flags;

    public ComposableWithIndex(kotlin.jvm.functions.Function0 content, f_2 modifier, int index, Integer count, int changed, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flags go last, after the changed mask with its low bit forced on; count may be null
        // as it is boxed.
        FilePickerSection.FilePickerContent(this.content, this.modifier, this.index, this.count, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
