/*
 * Zero-argument action that hides the given bottom sheet. Kind is stored, but every value,
 * including values outside 0 to 2, leads to the same hide call.
 */
package app.ui.compose2;

import kotlin.Unit;

import bottomsheet.ViraBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;

    public final ViraBottomSheetState controller;

    public ResetAction(ViraBottomSheetState controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                this.controller.hide();
                break;
        }
        return Unit.INSTANCE;
    }
}
