/*
 * Despite its name, invoking it hides the wrapped sheet: kind 0 and every other kind both call
 * sheetState.hide() and return Unit.
 */
package app.melririx.newaudio;

import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetShowAction implements Function0 {

    public final int kind;
    public final ViraBottomSheetState sheetState;

    /**
     * Sheet state comes first and kind second in the constructor.
     */
    public SheetShowAction(ViraBottomSheetState sheetState, int kind) {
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
            default: {
                sheetState.hide();
                return Unit.INSTANCE;
            }
        }
    }
}
