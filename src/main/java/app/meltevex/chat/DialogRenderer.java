/*
 * Restart block that replays one VoiceComposables.ItemContextMenu call: it stores a long, two
 * booleans, five callbacks and the changed mask, then on invoke forwards them with the given
 * Composer.
 */
package app.meltevex.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogRenderer implements Function2 {
    public final long offset;
    public final boolean isVisible;
    /**
     * A boolean, forwarded as ItemContextMenu's third argument.
     */
    public final boolean onDismiss;
    public final Function0 onShow;
    public final Function0 onHide;
    public final Function0 isExpanded;
    /**
     * The only one-argument callback; the other four take no arguments.
     */
    public final Function1 onFinished;
    public final Function0 onError;
    public final int flags;

    public DialogRenderer(long j, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, int i) {
        this.offset = j;
        this.isVisible = z;
        this.onDismiss = z2;
        this.onShow = function0;
        this.onHide = function02;
        this.isExpanded = function03;
        this.onFinished = function1;
        this.onError = function04;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the stored mask and normalizes it before the call; unlike the bottom sheet
        // and text field blocks there is no second mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        VoiceComposables.ItemContextMenu(this.offset, this.isVisible, this.onDismiss, this.onShow, this.onHide, this.isExpanded, this.onFinished, this.onError, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
