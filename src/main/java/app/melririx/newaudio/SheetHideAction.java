/*
 * Hides the wrapped sheet when invoked; kind 0 and every other kind run the same sheetState.hide()
 * call and return Unit, so kind does not change the result.
 */
package app.melririx.newaudio;

import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetHideAction implements Function0 {

    public final int kind;
    public final ViraBottomSheetState sheetState;

    public SheetHideAction(ViraBottomSheetState sheetState, int kind) {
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
