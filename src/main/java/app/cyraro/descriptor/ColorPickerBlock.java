/*
 * Holds the arguments of ImageDescriptorScreenKt.promptInput so the call can be replayed later.
 * invoke takes a Composer and an Integer, then forwards the stored label, theme, layout spec,
 * modifier and selected index, together with that Composer and a flag word derived from the stored
 * flags.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ColorPickerBlock implements Function2 {
    public final String label;
    public final ColorTheme colorTheme;
    public final HeaderAction layoutSpec;
    public final Modifier modifier;
    public final Integer selectedIndex;
    public final int changedFlags;

    public ColorPickerBlock(String label, ColorTheme colorTheme, HeaderAction layoutSpec, Modifier modifier, Integer selectedIndex, int changedFlags) {
        this.label = label;
        this.colorTheme = colorTheme;
        this.layoutSpec = layoutSpec;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. The Integer is cast only as a check, so a
        // wrong type throws ClassCastException and null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ColorTheme colorTheme = this.colorTheme;
        HeaderAction layoutSpec = this.layoutSpec;
        Modifier modifier = this.modifier;
        Integer selectedIndex = this.selectedIndex;
        ImageDescriptorScreenKt.promptInput(this.label, colorTheme, layoutSpec, modifier, selectedIndex, composer, flags);
        return Unit.INSTANCE;
    }
}
