/*
 * Keeps the arguments for ImageDescriptorScreenKt.promptSection along with two changed-flag words:
 * two strings, state flags, styling objects, an icon, a click callback and a Modifier. It replays
 * promptSection with them and the Composer passed to invoke. It mirrors SettingsCardBlock, except
 * that a Modifier takes the place of the selected index and the checked state sits before the
 * shape in both the constructor and the call.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import decor.Border;
import inputs.CheckedState;
import inputs.Elevation;
import inputs.InteractionSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import visuals.IconSource;

public final class SettingsFormBlock implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final boolean checked;
    public final InteractionSource interactionSource;
    public final CheckedState checkedState;
    public final Shape shape;
    public final ButtonColors colors;
    public final Elevation elevation;
    public final Border border;
    public final IconSource icon;
    public final Function1 onClick;
    public final Modifier modifier;
    /**
     * Gets bit 0 forced on in invoke before updateChangedFlags.
     */
    public final int flagsA;
    /**
     * Normalized in invoke without any bit forced.
     */
    public final int flagsB;

    public SettingsFormBlock(String primaryText, String secondaryText, boolean enabled, boolean checked, InteractionSource interactionSource, CheckedState checkedState, Shape shape, ButtonColors colors, Elevation elevation, Border border, IconSource icon, Function1 onClick, Modifier modifier, int flagsA, int flagsB) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.checkedState = checkedState;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer; the Integer is cast only as a check and is
        // never passed on.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // A stored flagsA of 2 becomes 3 here, while flagsB goes to updateChangedFlags unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        String str_secondary = this.secondaryText;
        InteractionSource is = this.interactionSource;
        CheckedState checkedState = this.checkedState;
        Shape shape = this.shape;
        ButtonColors colors = this.colors;
        Elevation elevation = this.elevation;
        Border border = this.border;
        IconSource icon = this.icon;
        Function1 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // Both strings and both booleans share a type, so the compiler would not catch them being
        // swapped; keep this order in step with promptSection.
        ImageDescriptorScreenKt.promptSection(this.primaryText, str_secondary, this.enabled, this.checked, is, checkedState, shape, colors, elevation, border, icon, onClick, modifier, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
