package app.ui.screen;

import app.melririx.newaudio.ScreenEffectHandler;
import app.ui.MultiCaseLambda;

/**
 * Restart lambda for the waveform composable; it captures the bar count, level and handlers so the
 * call can be replayed on recomposition.
 */
public final class WaveformInvoker implements kotlin.jvm.functions.Function2 {
    public final int bars;
    public final float level;
    public final ScreenEffectHandler effect;
    public final boolean active;
    public final MultiCaseLambda action;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public WaveformInvoker(int bars, float level, ScreenEffectHandler effect, boolean active, MultiCaseLambda action, androidx.compose.ui.Modifier modifier, int changed) {
        this.bars = bars;
        this.level = level;
        this.effect = effect;
        this.active = active;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set so the replayed call counts as changed.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int bars = this.bars;
        float level = this.level;
        ScreenEffectHandler effect = this.effect;
        boolean active = this.active;
        MultiCaseLambda action = this.action;
        androidx.compose.ui.Modifier modifier = this.modifier;
        VoiceRecordingScreenKt.Waveform(bars, level, effect, active, action, modifier, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
