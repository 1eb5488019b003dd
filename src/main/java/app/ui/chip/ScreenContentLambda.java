package app.ui.chip;

import app.cyraro.data.ImageStyle;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Restart lambda that invokes {@code ChipSurface.Surface} again with the captured arguments. */
public final class ScreenContentLambda implements Function2 {

    public final ImageStyle content;

    public final boolean enabled;
    public final boolean active;

    public final Function0 callback;

    public final Modifier modifier;

    public final int flags;

    public ScreenContentLambda(ImageStyle imagestyle, boolean enabled, boolean active, Function0 callback, Modifier modifier, int flags) {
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
        // Setting bit 1 forces the call to recompose, and the flags are adjusted for the restart
        // call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChipSurface.Surface(content, enabled, active, callback, this.modifier,
                typedComposer, updatedFlags);
        // Surface returns nothing useful, so the function always yields Unit.
        return Unit.INSTANCE;
    }
}
