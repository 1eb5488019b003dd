package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sheet.BottomSheetDismissHandle;

/**
 * kind 2 returns the sheet's current drag offset; every other kind dismisses the sheet.
 */
public final class DismissBalloonAction implements Function0 {
    public final int kind;

    public final BottomSheetDismissHandle dismissHandle;

    public DismissBalloonAction(BottomSheetDismissHandle bottomSheetDismissHandle, int kind) {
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
            case 3:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
            case 4:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
            case 5:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
            case 2:
                // Returns the raw offset as a float rather than Unit, so callers for this kind
                // expect a number.
                return ((Number) this.dismissHandle.sheetState.draggable.offset.getValue()).floatValue();
            default:
                this.dismissHandle.dismiss();
                return Unit.INSTANCE;
        }
    }
}
