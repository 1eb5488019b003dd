package app.gallery;

import androidx.compose.ui.Modifier;
import app.botstatus.BotStatusKt;
import app.compose4.Message;
import app.compose4.MessagesKt;

/**
 * Recomposition wrapper for three composables; value must hold the type its kind expects.
 */
public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final Modifier modifier;
    public final int flags;

    public ComposableDispatcher(Object value, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object input, Object input1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) input;
        ((Integer) input1).getClass();
        switch (kind) {
            case 0:
                {
                    // Each branch sets bit 0 of the flags so the restarted call is not skipped.
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.value;
                    GalleryScreens.ActionButtonRow(changed, modifier, action, composer);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    MessagesKt.MessageRow((Message) this.value, modifier, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
            // Any kind other than 0 and 1 renders the status label, so value must then be a
            // String.
            default:
                {
                    int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    BotStatusKt.StatusIconLabel((String) this.value, modifier, composer, changed);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
