/*
 * Either hides the sheet (kind 0) or half-expands it (any other kind). Half expansion is refused
 * when the sheet is configured to skip the partially expanded state: that case throws
 * IllegalArgumentException instead of calling halfExpand.
 */
package app.melririx.newaudio;

import bottomsheet.HalfExpandContinuationKt;
import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetExpandAction implements Function0 {

    public final int kind;
    public final ViraBottomSheetState sheetState;

    public SheetExpandAction(ViraBottomSheetState sheetState, int kind) {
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
                ViraBottomSheetState sheet = sheetState;
                // The flag is read on each call, so the same action can succeed or throw depending
                // on the sheet's configuration at that moment.
                if (sheet.getBottomSheetState().getSkipPartiallyExpanded()) {
                    throw new IllegalArgumentException("Can not half expand because skipPartiallyExpanded is true");
                } else {
                    HalfExpandContinuationKt.halfExpand(sheet);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
