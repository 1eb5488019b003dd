package app.ui.dialog3;

import Za.Unit;

import bottomsheet.ScreenNavigator;

import nb.Function0;

public final class ActionCallback implements Function0 {
    public final int variant;
    public final ScreenNavigator navigator;

    public ActionCallback(ScreenNavigator navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override // nb.Function0
    public final Object invoke() {
        // Both branches dismiss the navigator, so variant does not change behaviour; any value
        // other than 0 takes the default branch.
        switch (this.variant) {
            case 0:
                this.navigator.dismiss();
                return Unit.a;
            default:
                this.navigator.dismiss();
                return Unit.a;
        }
    }
}
