package app.talravio.archive;

import androidx.compose.ui.Modifier;

/**
 * Restart lambda for PlaybackControls holding the arguments of one call.
 */
public final class ItemListLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final Modifier modifier;
    public final int changed;

    public ItemListLambda(int i, Modifier modifier, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, boolean z) {
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 marks the rerun as forced before the flags go back to the composable.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        // PlaybackControls takes the flags first and enabled last, unlike the constructor order.
        PlaybackScreenKt.PlaybackControls(flags, modifier, this.onClick, onLongClick, composer, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
