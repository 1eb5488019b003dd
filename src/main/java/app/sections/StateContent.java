/*
 * Composable-content lambda that re-invokes HomeScreenKt.HomeItemCard with the item, modifier,
 * selected and enabled flags and the two callbacks captured at construction. When called with a
 * Composer and an Integer, it dereferences the Integer without using its value, passes the
 * captured changed value with bit 0 set through t_2.a, and returns Unit.a.
 */
package app.sections;

import app.state3.Composer;
import app.state3.t_2;
import androidx.compose.ui.Modifier;
import Za.Unit;
import nb.Function0;
import nb.Function1;
import nb.Function2;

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
    public final Object l(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the captured value before it is passed through t_2.a; other bits pass in
        // unchanged.
        int flags = t_2.a(this.changed | 1);
        HomeScreenKt.HomeItemCard(this.item, this.modifier, this.selected, this.enabled, this.onClick, this.onSelect, composer, flags);
        return Unit.a;
    }
}
