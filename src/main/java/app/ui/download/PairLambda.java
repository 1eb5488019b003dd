package app.ui.download;

/**
 * Kind 0 renders an option tile; every other kind renders a header bar.
 */
public final class PairLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object arg2;
    public final kotlin.Function arg1;
    public final Object arg3;

    public final int flags;

    /**
     * Field order differs from the argument names: arg1 is the typed callback, while arg2 and arg3
     * are plain objects.
     */
    public PairLambda(int changed, int kind, kotlin.Function arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        Integer changedArg = (Integer) arg2;
        switch (kind) {
            case 0: {
                changedArg.intValue();
                // Bit 0x1 is set on the stored flags before they go through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                OptionTile.show((options.OptionEntry.Item) this.arg2, (kotlin.jvm.functions.Function1) this.arg1,
                    (kotlin.jvm.functions.Function1) this.arg3, composer, changed);
                break;
            }
            default: {
                changedArg.getClass();
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // In the default branch arg1 is cast to a no-argument action, but in kind 0 it is
                // a one-argument callback.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.arg1;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.arg3;
                header.HeaderBar.show((screen.ScreenTitle) this.arg2, action,
                    modifier, composer, changed);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
