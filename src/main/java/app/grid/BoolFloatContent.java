/*
 * Restarts CyraroArchiveListScreenKt.IconToggleButton with the enabled flag, float, content
 * lambda, modifier and flags captured at construction, so the composer can replay that exact call.
 * The constructor stores its parameters by position, not by name: tintTransition goes into weight,
 * colors into changedBits and shape into flags.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.state3.Composer;
import app.state3.ComposerUtils;

public final class BoolFloatContent implements Function2 {
    public final boolean enabled;
    public final float weight;
    public final Function0 content;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedBits;
    public final int flags;

    public BoolFloatContent(boolean enabled, float tintTransition, Function0 function0,
                            androidx.compose.ui.f_2 modifier, int colors, int shape) {
        this.enabled = enabled;
        this.weight = tintTransition;
        this.content = function0;
        this.modifier = modifier;
        this.changedBits = colors;
        this.flags = shape;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The stored changed mask gets bit 1 forced on and is normalized by updateChangedFlags
        // before it is passed as the changed argument. flags goes through unchanged as the last
        // argument.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        Function0 function0 = this.content;
        androidx.compose.ui.f_2 f2 = this.modifier;
        int i = this.flags;
        CyraroArchiveListScreenKt.IconToggleButton(this.enabled, this.weight, function0, f2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
