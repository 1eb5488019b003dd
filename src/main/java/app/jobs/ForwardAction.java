/*
 * Hides the captured bottom sheet state when invoked. Every variant value takes the same path, so
 * the stored variant does not change what happens.
 */
package app.jobs;

import bottomsheet.ViraBottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardAction implements Function0 {
    public final int variant;
    public final ViraBottomSheetState navigator;

    @Override
    public final Object invoke() {
        int i = this.variant;
        ViraBottomSheetState screenNavigator = this.navigator;
        switch (i) {
            case 0:
                screenNavigator.hide();
                return Unit.INSTANCE;
            case 1:
                screenNavigator.hide();
                return Unit.INSTANCE;
            case 2:
                screenNavigator.hide();
                return Unit.INSTANCE;
            case 3:
                screenNavigator.hide();
                return Unit.INSTANCE;
            default:
                screenNavigator.hide();
                return Unit.INSTANCE;
        }
    }

    /**
     * Any int is accepted for i, because every case, including the default, calls hide().
     */
    public ForwardAction(ViraBottomSheetState screenNavigator, int i) {
        this.variant = i;
        this.navigator = screenNavigator;
    }
}
