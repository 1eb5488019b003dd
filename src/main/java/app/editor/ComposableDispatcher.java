/*
 * Renders one of four screens with this two-argument composable lambda, chosen by kind, from three
 * stored objects and a stored change mask. Each call casts the first argument to the composer and
 * unboxes the Integer without using it. It then forwards the stored mask, with its lowest bit set
 * through y3.t_2.a, to the target composable. Kinds above 2 all fall into the edit-content branch.
 */
package app.editor;

import androidx.compose.ui.f_2;
import app.config.ui.ConfigViewModel;
import app.edit.EditScreen;
import app.edit.EditViewModel;
import app.grid.CyraroArchiveListViewModel;
import app.grid.PaletteStylizationViewModel;
import itemlist.ItemListContent;
import itemlist.ItemListState;
import screenstate.ScreenState;

public final class ComposableDispatcher implements nb.p_2 {
    public final int kind;
    /**
     * The change mask is captured at construction and reused on every call, not taken from the
     * Integer argument.
     */
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableDispatcher(final Object first, final Object second, final Object third, final int changed, final int kind) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object l(final Object composerArg, final Object changedArg) {
        final int kind = this.kind;
        final y3.k_2 composer = (y3.k_2)composerArg;
        final Integer changedValue = (Integer)changedArg;
        switch (kind) {
            case 0:
                // Unboxing throws if the passed Integer is null; otherwise its value is ignored.
                changedValue.intValue();
                // OR-ing 0x1 sets the lowest bit on each forwarded call; a stored mask of 6
                // reaches y3.t_2.a as 7.
                SubmitCancelDialog.SubmitCancelContent((f_2)this.first, (nb.a_2)this.second, (nb.a_2)this.third, composer, y3.t_2.a(this.changed | 0x1));
                return Za.z_2.a;
            case 1:
                changedValue.intValue();
                PaletteStylizationViewModel.StylizationContent((ScreenState)this.first, (CyraroArchiveListViewModel)this.second, (ConfigViewModel)this.third, composer, y3.t_2.a(this.changed | 0x1));
                return Za.z_2.a;
            case 2:
                changedValue.intValue();
                ItemListContent.ItemList((f_2)this.first, (ItemListState)this.second, (nb.l_2)this.third, composer, y3.t_2.a(this.changed | 0x1));
                return Za.z_2.a;
            default:
                changedValue.intValue();
                EditScreen.EditContent((EditViewModel)this.first, (nb.a_2)this.second, (nb.a_2)this.third, composer, y3.t_2.a(this.changed | 0x1));
                return Za.z_2.a;
        }
    }
}
