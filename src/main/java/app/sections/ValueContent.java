/*
 * Composable-content lambda that re-invokes HomeScreenKt.HomeScreenContent with the renderer, view
 * model, navigation action and two callbacks captured at construction. When called with a Composer
 * and an Integer, it ignores the Integer's value, passes the captured changed value with bit 0 set
 * through t_2.a, and returns Unit.a.
 */
package app.sections;

import app.state3.Composer;
import app.state3.t_2;
import app.navigation2.NavigationAction;
import Za.Unit;
import nb.Function1;
import nb.Function2;

public final class ValueContent implements Function2 {

    public final ItemListRenderer renderer;

    public final HomeViewModel viewModel;

    public final NavigationAction action;

    public final Function1 onSelect;

    public final Function1 onResult;

    public final int changed;

    public ValueContent(ItemListRenderer renderer, HomeViewModel viewModel, NavigationAction action, Function1 onSelect, Function1 onResult, int changed) {
        this.renderer = renderer;
        this.viewModel = viewModel;
        this.action = action;
        this.onSelect = onSelect;
        this.onResult = onResult;
        this.changed = changed;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = t_2.a(this.changed | 1);
        HomeScreenKt.HomeScreenContent(this.renderer, this.viewModel, this.action, this.onSelect, this.onResult, composer, flags);
        return Unit.a;
    }
}
