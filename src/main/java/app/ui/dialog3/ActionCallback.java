/*
 * Zero-argument callback that hides the captured ViraBottomSheetState and returns Unit.INSTANCE.
 */
package app.ui.dialog3;

import kotlin.Unit;

import bottomsheet.ViraBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final ViraBottomSheetState navigator;

    public ActionCallback(ViraBottomSheetState navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 and every other value run the same code, so the stored variant never changes
        // what invoke does.
        switch (this.variant) {
            case 0:
                this.navigator.hide();
                return Unit.INSTANCE;
            default:
                this.navigator.hide();
                return Unit.INSTANCE;
        }
    }
}
