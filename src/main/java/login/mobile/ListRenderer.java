/*
 * Restart block that replays
 * ChangeUserConfirmationBottomSheetContent.ChangeUserConfirmationBottomSheet with the stored view
 * model, ForwardAction, DispatchingCallback and SelectionContent, plus the changed mask with bit 0
 * set.
 */
package login.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.download.DispatchingCallback;
import app.cyraro.gallery.SelectionContent;
import app.jobs.ForwardAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListRenderer implements Function2 {
    public final ChangeUserConfirmationViewModel state;
    public final ForwardAction listener;
    public final DispatchingCallback theme;
    public final SelectionContent shape;
    public final int flags;

    public ListRenderer(ChangeUserConfirmationViewModel changeUserConfirmationViewModel, ForwardAction forwardAction, DispatchingCallback dispatchingCallback, SelectionContent selectionContent, int i) {
        this.state = changeUserConfirmationViewModel;
        this.listener = forwardAction;
        this.theme = dispatchingCallback;
        this.shape = selectionContent;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before updateChangedFlags is the same mask handling used by every restart
        // block in this package.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // None of the stored objects is read or changed here; they are passed straight through in
        // constructor order.
        ChangeUserConfirmationBottomSheetContent.ChangeUserConfirmationBottomSheet(this.state, this.listener, this.theme, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
