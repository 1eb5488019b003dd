package app.home;

/**
 * Restart lambda for a home item; the constructor's parameter order differs from the field order.
 */
public final class HomeItemInvoker implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public HomeItemInvoker(int index, int changed, androidx.compose.ui.Modifier modifier, String title, kotlin.jvm.functions.Function0 onClick) {
        this.index = index;
        this.changed = changed;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int index = this.index;
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        String title = this.title;
        // Here the flags come second and the composer last, following this composable's own
        // parameter order.
        HomeScreenKt.HomeItem(index, updatedFlags, modifier, title, onClick, composer);
        return kotlin.Unit.INSTANCE;
    }
}
