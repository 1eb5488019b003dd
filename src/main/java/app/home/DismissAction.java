package app.home;

import bottomsheet.ViraBottomSheetState;

/**
 * Hides the navigator; both kinds behave identically.
 */
public final class DismissAction implements nb.a_2 {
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
                return Za.z_2.a;

            default:
                this.navigator.hide();
                return Za.z_2.a;
        }
    }
}
