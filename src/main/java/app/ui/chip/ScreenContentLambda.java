/*
 * Restart callback that stores every argument of one ChipSurface.Surface call and replays that
 * call with whatever composer it is given.
 */
package app.ui.chip;

import app.cyraro.data.ImageStyle;

import base.Unit;

import androidx.compose.ui.f_2;

import functions.Function0;
import functions.Function2;

import app.state3.Composer;
import app.state3.ComposerUtils;

/** Restart lambda that invokes {@code ChipSurface.Surface} again with the captured arguments. */
public final class ScreenContentLambda implements Function2 {

    public final ImageStyle content;

    public final boolean enabled;
    public final boolean active;

    public final Function0 callback;

    public final f_2 modifier;

    /**
     * Changed-flag bits captured from the original call and reused on every replay.
     */
    public final int flags;

    public ScreenContentLambda(ImageStyle imagestyle, boolean enabled, boolean active, Function0 callback, f_2 modifier, int flags) {
        this.content = imagestyle;
        this.enabled = enabled;
        this.active = active;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(
            Object composer,
            Object changed
    ) {
        Composer typedComposer = (Composer) composer;
        // Sets bit 0 of the captured flags before updateChangedFlags; for example, a captured 6
        // becomes 7. The changed argument is never read.
        int updatedFlags = ComposerUtils.updateChangedFlags(flags | 1);
        ChipSurface.Surface(content, enabled, active, callback, this.modifier,
                typedComposer, updatedFlags);
        // Returns Unit because the callback yields no value of its own.
        return Unit.INSTANCE;
    }
}
