package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.BottomSheetDismissHandle;

/**
 * Every kind dismisses the sheet; the kind value does not change the behaviour.
 */
public final class DismissAction2 implements Function0 {
    public final int kind;

    public final BottomSheetDismissHandle dismissHandle;

    public DismissAction2(BottomSheetDismissHandle bottomSheetDismissHandle, int kind) {
        this.kind = kind;
        this.dismissHandle = bottomSheetDismissHandle;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
            default:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
        }
    }
}
