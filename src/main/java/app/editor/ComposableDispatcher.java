package app.editor;

import androidx.compose.ui.Modifier;
import app.config.ui.ConfigViewModel;
import app.edit.EditScreen;
import app.edit.EditViewModel;
import app.grid.CyraroArchiveListViewModel;
import app.ui.screen2.PaletteStylizationViewModel;
import app.gallery.ItemListContent;
import itemlist.ItemListState;
import androidx.navigation.NavHostController;

/**
 * One recomposition lambda for four composables chosen by kind; first, second and third change
 * their types with kind, so a wrong kind fails the cast.
 */
public final class ComposableDispatcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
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
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        final Integer changedValue = (Integer)changedArg;
        switch (kind) {
            case 0:
                changedValue.intValue();
                // Every branch forces the low bit on in the changed mask before passing it on.
                SubmitCancelDialog.SubmitCancelContent((f_2)this.first, (kotlin.jvm.functions.Function0)this.second, (kotlin.jvm.functions.Function0)this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return kotlin.Unit.INSTANCE;
            case 1:
                changedValue.intValue();
                PaletteStylizationViewModel.StylizationContent((NavHostController)this.first, (CyraroArchiveListViewModel)this.second, (ConfigViewModel)this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return kotlin.Unit.INSTANCE;
            case 2:
                changedValue.intValue();
                ItemListContent.ItemList((f_2)this.first, (ItemListState)this.second, (kotlin.jvm.functions.Function1)this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0, 1 and 2 falls through to the edit content.
            default:
                changedValue.intValue();
                EditScreen.EditContent((EditViewModel)this.first, (kotlin.jvm.functions.Function0)this.second, (kotlin.jvm.functions.Function0)this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
