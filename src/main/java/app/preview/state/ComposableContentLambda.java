/*
 * Captures the arguments of a PaletteEnhancementEffects.render call so a recompose scope can
 * re-run it with the Composer it is handed. invoke drops the changed argument, sets the lowest bit
 * of the stored changedFlags and normalises them with updateChangedFlags before the call.
 */
package app.preview.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.melririx.newaudio.AudioStyle;
import app.ui.screen.VoicePlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    /**
     * style holds the VoicePlayer given as pref, modifier holds a ScopedActionLambda and
     * contentAlignment holds the Modifier; render receives all five in constructor order.
     */
    public final VoicePlayer style;
    public final AudioStyle scale;
    public final ScopedActionLambda modifier;
    public final Function0 alignment;
    public final Modifier contentAlignment;
    public final int changedFlags;

    public ComposableContentLambda(VoicePlayer pref, AudioStyle scale, ScopedActionLambda modifier, Function0 alignment, Modifier contentAlignment, int changedFlags) {
        this.style = pref;
        this.scale = scale;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentAlignment = contentAlignment;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AudioStyle scale = this.scale;
        ScopedActionLambda modifier = this.modifier;
        Function0 alignment = this.alignment;
        Modifier contentAlignment = this.contentAlignment;
        PaletteEnhancementEffects.render(style, scale, modifier, alignment, contentAlignment, composer2, flags);
        return Unit.INSTANCE;
    }
}
