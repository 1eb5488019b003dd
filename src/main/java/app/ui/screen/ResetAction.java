package app.ui.screen;

import bottomsheet.ViraBottomSheetState;

import kotlin.Unit;

public final class ResetAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final ViraBottomSheetState holder;

    public ResetAction(final ViraBottomSheetState holder, final int kind) {
        this.kind=kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {

        int kind=this.kind;

        // Only kind 1 returns a value from the holder; every other kind calls b on the holder and
        // returns Unit.
        switch(kind)
        {
            case 1:
            {
                return this.holder.a.b();
            }
            case 0:
            case 2:
            default:
            {
                this.holder.hide();
                return Unit.INSTANCE;
            }
        }
    }
}
