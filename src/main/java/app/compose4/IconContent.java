/*
 * Holds the arguments of one FilePathField call and calls FilePathField again with those same
 * values when invoked with a Composer. The Integer second argument is only unboxed. Every field is
 * set once in the constructor and never changed, so each invocation passes identical inputs;
 * unlike the InputField holder, no icon resource is kept.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final androidx.compose.ui.layout.ContentScale scale;
    public final int defaults;
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final int changed;
    public final String text;
    public final float elevation;
    public final androidx.compose.ui.graphics.ColorFilter tint;

    public IconContent(String str, Modifier modifier, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale scale, float elevation, androidx.compose.ui.graphics.ColorFilter tint, int changed, int defaults) {
        this.text = str;
        this.modifier = modifier;
        this.alignment = alignment;
        this.scale = scale;
        this.elevation = elevation;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The saved changed mask gets its lowest bit set and is normalized by updateChangedFlags.
        // The defaults mask is forwarded unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InputFieldsKt.FilePathField(this.text, this.modifier, this.alignment, this.scale, this.elevation, this.tint, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
