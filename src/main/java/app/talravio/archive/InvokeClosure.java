/*
 * Zero-argument callback that hides the stored bottom sheet state. Every kind value, including
 * ones that are not listed, takes the same path. So kind only tells instances apart and never
 * changes the effect.
 */
package app.talravio.archive;

public final class InvokeClosure implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final bottomsheet.ViraBottomSheetState navigator;

    public InvokeClosure(bottomsheet.ViraBottomSheetState screenNavigator, int i) {
        this.kind = i;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;
            default:
                this.navigator.hide();
                return kotlin.Unit.INSTANCE;
        }
    }
}
