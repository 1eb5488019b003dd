/*
 * Stores the arguments of one IconLabel call: icon resource, text, modifier, packed long color and
 * two bit masks. When invoked with a Composer, it calls IconLabel again with them. The Integer
 * second argument is only unboxed, and the changed mask has its lowest bit set and goes through
 * updateChangedFlags before the call.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final int iconRes;
    public final long color;
    public final int changed;
    public final Modifier modifier;
    public final String text;
    public final int defaults;

    public LabelContent(int iconRes, String str, Modifier modifier, long color, int changed, int defaults) {
        this.iconRes = iconRes;
        this.text = str;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconLabelKt.IconLabel(this.iconRes, this.text, this.modifier, this.color, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
