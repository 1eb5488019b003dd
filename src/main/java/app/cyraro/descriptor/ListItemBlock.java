/*
 * Stores every argument of ImageDescriptorScreenKt.suggestionsSection, from the index and modifier
 * through the callbacks and leading content, plus three flag words. It replays that call with the
 * Composer passed to invoke. Both changed-flag words are normalized on each call, and the default
 * flags go through untouched.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListItemBlock implements Function2 {
    public final int index;
    public final Modifier modifier;
    public final boolean selected;
    public final ItemState itemState;
    public final Function1 onItemClick;
    public final boolean enabled;
    public final boolean pressed;
    public final boolean hovered;
    public final Integer badgeCount;
    public final Function0 trailingAction;
    public final Function2 leadingContent;
    public final int changedFlags;
    /**
     * Second changed-flag word; unlike changedFlags it gets no bit 0 forced on.
     */
    public final int changedFlags2;
    /**
     * Passed to the callee exactly as stored, without updateChangedFlags.
     */
    public final int defaultFlags;

    public ListItemBlock(int index, Modifier modifier, boolean selected, ItemState itemState, Function1 onItemClick, boolean enabled, boolean pressed, boolean hovered, Integer badgeCount, Function0 trailingAction, Function2 leadingContent, int changedFlags, int changedFlags2, int defaultFlags) {
        this.index = index;
        this.modifier = modifier;
        this.selected = selected;
        this.itemState = itemState;
        this.onItemClick = onItemClick;
        this.enabled = enabled;
        this.pressed = pressed;
        this.hovered = hovered;
        this.badgeCount = badgeCount;
        this.trailingAction = trailingAction;
        this.leadingContent = leadingContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        // obj must be a Composer and o2 an Integer; a wrong type throws ClassCastException and
        // null throws NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) o2).getClass();
        // Only the first word gets bit 0 set, so stored 4 becomes 5 before normalization;
        // changedFlags2 is normalized as it is.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        Function2 leading = this.leadingContent;
        int defaults = this.defaultFlags;
        ImageDescriptorScreenKt.suggestionsSection(this.index, this.modifier, this.selected, this.itemState, this.onItemClick, this.enabled, this.pressed, this.hovered, this.badgeCount, this.trailingAction, leading, composer, flags, flags2, defaults);
        return Unit.INSTANCE;
    }
}
