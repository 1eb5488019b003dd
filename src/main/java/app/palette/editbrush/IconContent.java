/*
 * Repeats an EditBrushScreenKt.loadingOverlay call with the captured modifier and flags when
 * invoked with a Composer.
 */
package app.palette.editbrush;

import androidx.compose.ui.Modifier;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final Modifier modifier;
    public final int flags;

    public IconContent(Modifier modifier, int flags) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        EditBrushScreenKt.loadingOverlay(this.modifier, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
