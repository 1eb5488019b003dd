/*
 * Wraps a sheet state as a no-argument action that hides the sheet. Every kind, including values
 * outside 0 to 3, runs sheetState.hide() and returns Unit, so kind changes nothing about the
 * outcome.
 */
package app.melririx.newaudio;

import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {

    public final int kind;
    public final ViraBottomSheetState sheetState;

    /**
     * The constructor takes the sheet state first and kind second, unlike the field order.
     */
    public SheetDismissAction(ViraBottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
            case 1: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
            case 2: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
            case 3: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
            default: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
        }
    }
}
