/*
 * Captures the thirteen values ImageDescriptorScreenKt.promptFields takes, from its two strings to
 * an optional selected index, along with two changed-flag words. It replays promptFields with them
 * whenever invoke receives a Composer. The argument order follows promptFields and differs from
 * SettingsFormBlock's, where the checked state comes before the shape.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import decor.Border;
import inputs.CheckedState;
import inputs.Elevation;
import inputs.InteractionSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import visuals.IconSource;

public final class SettingsCardBlock implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final boolean enabled;
    public final boolean checked;
    public final InteractionSource interactionSource;
    public final Shape shape;
    public final ButtonColors colors;
    public final Elevation elevation;
    public final Border border;
    public final CheckedState checkedState;
    public final IconSource icon;
    public final Function1 onClick;
    /**
     * Boxed and possibly null; passed through to promptFields without inspection.
     */
    public final Integer selectedIndex;
    /**
     * First changed-flag word; invoke forces its bit 0 before normalizing.
     */
    public final int flagsA;
    /**
     * Second changed-flag word, normalized by updateChangedFlags without any bit forced.
     */
    public final int flagsB;

    public SettingsCardBlock(String primaryText, String secondaryText, boolean enabled, boolean checked, InteractionSource interactionSource, Shape shape, ButtonColors colors, Elevation elevation, Border border, CheckedState checkedState, IconSource icon, Function1 onClick, Integer selectedIndex, int flagsA, int flagsB) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.checkedState = checkedState;
        this.icon = icon;
        this.onClick = onClick;
        this.selectedIndex = selectedIndex;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        Composer composer = (Composer) obj;
        ((Integer) o2).getClass();
        // With flagsA = 8 and flagsB = 8 the callee gets updateChangedFlags(9) and
        // updateChangedFlags(8), so only the first word is altered before normalization.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flagsA | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flagsB);
        CheckedState checkedState = this.checkedState;
        IconSource icon = this.icon;
        Function1 onClick = this.onClick;
        Integer selectedIndex = this.selectedIndex;
        ImageDescriptorScreenKt.promptFields(this.primaryText, this.secondaryText, this.enabled, this.checked, this.interactionSource, this.shape, this.colors, this.elevation, this.border, checkedState, icon, onClick, selectedIndex, composer, flags, flags2);
        return Unit.INSTANCE;
    }
}
