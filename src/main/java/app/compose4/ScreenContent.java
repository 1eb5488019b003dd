/*
 * Keeps every argument of one AutoSizeText call and makes that same call again when invoked with a
 * Composer. The arguments are the text, size range, modifier, max lines, alignment, packed color,
 * style, overflow and two masks. The Integer second argument is unboxed but unused. The changed
 * mask has its lowest bit set and is run through updateChangedFlags, while defaults is passed on
 * as stored.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Modifier modifier;
    public final int maxLines;
    public final androidx.compose.ui.text.style.TextAlign alignment;
    public final long color;
    public final TextStyle style;
    /**
     * overflow is held as a plain int and forwarded without being interpreted here.
     */
    public final int overflow;
    public final int changed;
    public final int defaults;
    public final String text;
    public final TextAutoSizeRange range;

    public ScreenContent(String str, TextAutoSizeRange textAutoSizeRange, Modifier modifier, int maxLines, androidx.compose.ui.text.style.TextAlign alignment, long color, TextStyle textStyle, int overflow, int changed, int defaults) {
        this.text = str;
        this.range = textAutoSizeRange;
        this.modifier = modifier;
        this.maxLines = maxLines;
        this.alignment = alignment;
        this.color = color;
        this.style = textStyle;
        this.overflow = overflow;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AutoSizeTextKt.AutoSizeText(this.text, this.range, this.modifier, this.maxLines, this.alignment, this.color, this.style, this.overflow, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
