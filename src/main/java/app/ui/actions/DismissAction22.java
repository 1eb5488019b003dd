/*
 * Hides the captured bottom sheet when invoked; each of the six branches, the default included,
 * calls hide and returns Unit, so every kind value behaves the same.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bottomsheet.ViraBottomSheetState;

public final class DismissAction22 implements Function0 {
    public final int kind;

    public final ViraBottomSheetState dismissHandle;

    /**
     * Argument order is handle then kind, unlike the forwarding actions, which take kind first.
     */
    public DismissAction22(ViraBottomSheetState bottomSheetDismissHandle, int kind) {
        this.kind = kind;
        this.dismissHandle = bottomSheetDismissHandle;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 1:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 2:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 3:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 4:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            default:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
        }
    }
}
