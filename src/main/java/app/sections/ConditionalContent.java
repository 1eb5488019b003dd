/*
 * Composable-content lambda with two modes: variant 0 re-invokes HomeScreenKt.HomeItemGrid and
 * variant 1 re-invokes PaletteScreenKt.ImageGrid with the arguments captured at construction. The
 * constructor used fixes the variant and the runtime types in selection and callback, which l
 * casts back when it is called with a Composer and an Integer. Each call passes the captured
 * changed value, with bit 0 set, through t_2.a.
 */
package app.sections;

import java.util.List;

import app.state3.Composer;
import app.state3.t_2;
import androidx.compose.ui.Modifier;
import Za.Unit;
import nb.Function1;
import nb.Function2;

import app.ui.actions.ActionDispatcher;
import app.palette.changebackground.PaletteScreenKt;
import app.palette.changebackground.ImageItem;

public final class ConditionalContent implements Function2 {

    public final int variant;

    /**
     * Holds an ItemListRenderer in variant 0 and an ImageItem in variant 1; the casts in l depend
     * on this pairing.
     */
    public final Enum selection;

    public final List items;

    public final Modifier modifier;

    /**
     * Holds an ItemClickHandler in variant 0 and an ActionDispatcher in variant 1.
     */
    public final Function1 callback;

    public final int changed;

    @Override
    public final Object l(Object obj, Object obj2) {
        // Any value other than 0 takes the ImageGrid branch, and only the two constructors below
        // set the variant.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer argument is cast and dereferenced, so null throws, but its value is
                // never used.
                int flags = t_2.a(this.changed | 1);
                HomeScreenKt.HomeItemGrid((ItemListRenderer) this.selection, this.items, this.modifier, (ItemClickHandler) this.callback, composer, flags);
                return Unit.a;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = t_2.a(this.changed | 1);
                PaletteScreenKt.ImageGrid(this.items, (ImageItem) this.selection, this.modifier, (ActionDispatcher) this.callback, composer2, flags2);
                return Unit.a;
        }
    }

    public ConditionalContent(ItemListRenderer renderer, List list, Modifier modifier, ItemClickHandler clickHandler, int changed) {
        this.variant = 0;
        this.selection = renderer;
        this.items = list;
        this.modifier = modifier;
        this.callback = clickHandler;
        this.changed = changed;
    }

    /**
     * Sets variant 1. Note that the list comes first here, unlike the variant-0 constructor.
     */
    public ConditionalContent(List list, ImageItem imageItem, Modifier modifier, ActionDispatcher dispatcher, int changed) {
        this.variant = 1;
        this.items = list;
        this.selection = imageItem;
        this.modifier = modifier;
        this.callback = dispatcher;
        this.changed = changed;
    }
}
