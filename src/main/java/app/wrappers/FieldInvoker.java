/*
 * Holds the arguments for PaletteCropKt.CropPanel and replays that call when invoked as a
 * two-argument Compose function. The first argument becomes the Composer, the second is unboxed,
 * and the stored values are forwarded in constructor order, followed by the composer and the flags
 * with bit 0 set through updateChangedFlags.
 */
package app.wrappers;

import app.imaging.BitmapSource;

import app.drawing2.DrawingOptions;
import app.drawing2.DrawingStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldInvoker implements Function2 {
    public final BitmapSource host;
    public final int flags;
    public final boolean enabled;
    public final boolean focused;
    /**
     * onValueChange and onSubmit keep their positions in the CropPanel call, so swapping them in
     * the constructor swaps which CropPanel parameter each one fills.
     */
    public final Function1 onValueChange;
    public final Function1 onSubmit;
    public final DrawingOptions style;
    public final DrawingStyle shape;
    public final Modifier modifier;

    public FieldInvoker(final BitmapSource host, final boolean enabled, final boolean focused, final Function1 onValueChange, final Function1 onSubmit, final DrawingOptions style, final DrawingStyle shape, final Modifier modifier, final int flags) {
        this.host = host;
        this.enabled = enabled;
        this.focused = focused;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
        this.style = style;
        this.shape = shape;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // Function2
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // A null second argument has already thrown NullPointerException on unboxing, so CropPanel
        // only runs with a non-null Integer.
        PaletteCropKt.CropPanel(this.host, this.enabled, this.focused, this.onValueChange, this.onSubmit, this.style, this.shape, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
