/*
 * Hides the captured bottom sheet for every kind except 2, which reads the sheet's current
 * anchored-drag offset and returns it without hiding anything.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bottomsheet.ViraBottomSheetState;

public final class DismissBalloonAction implements Function0 {
    public final int kind;

    public final ViraBottomSheetState dismissHandle;

    public DismissBalloonAction(ViraBottomSheetState bottomSheetDismissHandle, int kind) {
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
            case 3:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 4:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 5:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
            case 2:
                // The value from getOffset becomes the result of invoke, so callers using kind 2
                // get that value rather than Unit; the position of this case in the switch has no
                // effect.
                return this.dismissHandle.getBottomSheetState().getAnchoredDraggableState().getOffset();
            default:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
        }
    }
}
