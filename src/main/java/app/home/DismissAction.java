/*
 * Hides the held bottom sheet state when invoked and returns kotlin.Unit. Both switch branches
 * call hide(), so every kind value has the same effect.
 */
package app.home;

import bottomsheet.ViraBottomSheetState;

public final class DismissAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ViraBottomSheetState navigator;

    public DismissAction(ViraBottomSheetState navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;

            default:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;
        }
    }
}
