/*
 * Captures the arguments of one InputField call and makes that same call again when invoked with a
 * Composer, so the field can be drawn again from identical inputs. The constructor stores every
 * value unchanged and nothing reassigns them later. invoke casts its first argument to Composer,
 * only unboxes the Integer second argument, and passes the stored values on with an adjusted
 * changed mask.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int iconRes;
    public final androidx.compose.ui.graphics.ColorFilter tint;
    public final androidx.compose.ui.layout.ContentScale scale;
    public final float elevation;
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final String text;

    public ButtonContent(int iconRes, String str, Modifier modifier, androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale scale, float elevation, androidx.compose.ui.graphics.ColorFilter tint, int changed, int defaults) {
        this.iconRes = iconRes;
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
        // The lowest bit is ORed into the saved changed mask before updateChangedFlags normalizes
        // it. The defaults mask goes through exactly as stored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        InputFieldsKt.InputField(this.iconRes, this.text, this.modifier, this.alignment, this.scale, this.elevation, this.tint, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
