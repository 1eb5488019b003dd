/*
 * Replays VoiceRecordingScreenKt.Waveform with the captured bar count, level, effect handler,
 * active flag, action and modifier when l is called with a composer. The second argument to l is
 * ignored after unboxing, and the flags are derived from the stored changed value.
 */
package app.ui.screen;

import app.melririx.newaudio.ScreenEffectHandler;
import app.ui.MultiCaseLambda;

public final class WaveformInvoker implements nb.p_2 {
    public final int bars;
    public final float level;
    public final ScreenEffectHandler effect;
    public final boolean active;
    public final MultiCaseLambda action;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public WaveformInvoker(int bars, float level, ScreenEffectHandler effect, boolean active, MultiCaseLambda action, androidx.compose.ui.f_2 modifier, int changed) {
        this.bars = bars;
        this.level = level;
        this.effect = effect;
        this.active = active;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced into the stored flags, so a changed of 8 reaches y3.t_2.a as 9.
        int updatedFlags = y3.t_2.a(changed | 1);
        int bars = this.bars;
        float level = this.level;
        ScreenEffectHandler effect = this.effect;
        boolean active = this.active;
        MultiCaseLambda action = this.action;
        androidx.compose.ui.f_2 modifier = this.modifier;
        // bars and level keep their int and float types from construction, so the waveform is
        // drawn again with exactly the values captured when this invoker was created.
        VoiceRecordingScreenKt.Waveform(bars, level, effect, active, action, modifier, composer, updatedFlags);
        return Za.z_2.a;
    }
}
