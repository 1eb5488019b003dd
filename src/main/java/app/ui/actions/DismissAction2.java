/*
 * Hides the captured bottom sheet through its hide method; all three branches of the kind switch
 * do the same thing, so the kind passed in does not change the result.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import bottomsheet.ViraBottomSheetState;

public final class DismissAction2 implements Function0 {
    public final int kind;

    public final ViraBottomSheetState dismissHandle;

    /**
     * The constructor takes the handle before the kind, the reverse of the field order.
     */
    public DismissAction2(ViraBottomSheetState bottomSheetDismissHandle, int kind) {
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
            default:
                this.dismissHandle.hide();
                return Unit.INSTANCE;
        }
    }
}
