/*
 * Holds the arguments for one of two composables and replays them when Compose invokes it with a
 * Composer and an integer. Kind 0 calls SelectableText, and any other kind calls
 * ConversationLayout. Both receive content, enabled, action and modifier in the same positions, so
 * only the casts of content and action differ. The stored flags go out as updateChangedFlags(1 |
 * flags).
 */
package app.cyraro.gallery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.palette.filter.ActionHandlerLambda;
import app.ratelimit.ui.VoiceConversationScreenKt;
import app.voice.model.VoiceStatus;
import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeDeferredCall implements Function2 {
    public final int kind;
    public final Object content;
    public final boolean enabled;
    public final Function action;
    public final Modifier modifier;
    public final int flags;

    /**
     * Here flags and kind come last, unlike the sibling wrappers. With kind 0, content must be a
     * String and action a FilterSelectAction. Any other kind needs a VoiceStatus and an
     * ActionHandlerLambda, or invoke throws ClassCastException.
     */
    public ComposeDeferredCall(Object content, boolean z, Function action, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = z;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj2) {
        int i = this.kind;
        int i2 = this.flags;
        switch (i) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Number) obj2).intValue();
                PickerScreens.SelectableText((String) this.content, this.enabled, (FilterSelectAction) this.action, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | i2));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Number) obj2).intValue();
                VoiceConversationScreenKt.ConversationLayout((VoiceStatus) this.content, this.enabled, (ActionHandlerLambda) this.action, this.modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(1 | i2));
                return Unit.INSTANCE;
        }
    }
}
