package app.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-calls HomeItemCard with the captured arguments. The Composer arrives as the first argument;
 * the Integer second argument is only dereferenced, so null throws.
 */
public final class StateContent implements Function2 {

    public final PaletteHomeItem item;

    public final Modifier modifier;

    public final boolean selected;

    public final boolean enabled;

    public final Function0 onClick;

    public final Function1 onSelect;

    public final int changed;

    public StateContent(PaletteHomeItem item, Modifier modifier, boolean selected, boolean enabled, Function0 onClick, Function1 onSelect, int changed) {
        this.item = item;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is always set on the stored flags before they are passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.HomeItemCard(this.item, this.modifier, this.selected, this.enabled, this.onClick, this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
