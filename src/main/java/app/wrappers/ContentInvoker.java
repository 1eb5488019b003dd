/*
 * Captures the arguments for PaletteCropKt.CropLayout so the call can be repeated later as a
 * Compose content function taking a Composer and an Integer. invoke casts the first argument to
 * Composer, unboxes the second, and forwards the stored values in constructor order, followed by
 * the composer and the adjusted flags.
 */
package app.wrappers;

import app.imaging.BitmapSource;

import app.drawing2.DrawingOptions;
import app.drawing2.DrawingStyle;

import app.melririx.newaudio.ComposeCallbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
    public final BitmapSource host;
    public final int flags;
    public final boolean enabled;
    public final boolean focused;
    public final DrawingOptions style;
    public final DrawingStyle shape;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final ComposeCallbacks colors;
    public final Modifier modifier;

    /**
     * Each value is stored once and reused unchanged on every invoke, so all later CropLayout
     * calls see the same handlers, style and modifier.
     */
    public ContentInvoker(final BitmapSource host, final boolean enabled, final boolean focused, final DrawingOptions style, final DrawingStyle shape, final Function0 onClick, final Function0 onLongClick, final Function1 onValueChange, final ComposeCallbacks colors, final Modifier modifier, final int flags) {
        this.host = host;
        this.enabled = enabled;
        this.focused = focused;
        this.style = style;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(final Object p0, final Object p1) {
        // A first argument that is not a Composer throws ClassCastException here, before
        // CropLayout is reached.
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        n.intValue();
        // Setting bit 0 of flags before passing them through updateChangedFlags follows the
        // pattern Compose uses when a restart scope re-invokes a composable; the remaining bits
        // keep the caller's change information.
        PaletteCropKt.CropLayout(this.host, this.enabled, this.focused, this.style, this.shape, this.onClick, this.onLongClick, this.onValueChange, this.colors, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
