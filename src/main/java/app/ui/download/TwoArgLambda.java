package app.ui.download;

/**
 * Field names don't follow position: depending on kind, arg4 holds a callback, a colour token or a
 * style.
 */
public final class TwoArgLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object arg1, arg2;
    public final kotlin.Function arg4;
    public final int flags;

    public TwoArgLambda(int changed, int kind, kotlin.Function arg4, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.flags = changed;
    }

    /**
     * Kind 1 constructor: the first callback goes into arg4 and the second into arg2, and
     * OptionRow reads them back in that order.
     */
    public TwoArgLambda(options.OptionEntry.Item item, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, int changed) {
        this.kind = 1;
        this.arg1 = item;
        this.arg4 = first;
        this.arg2 = second;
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
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                EntryRow.show((options.OptionText) this.arg1, (kotlin.jvm.functions.Function2) this.arg2, (kotlin.jvm.functions.Function1) this.arg4, composer, changed);
                break;
            }
            case 1: {
                changedArg.intValue();
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                OptionRow.show((options.OptionEntry.Item) this.arg1, (kotlin.jvm.functions.Function1) this.arg4, (kotlin.jvm.functions.Function1) this.arg2, composer, changed);
                break;
            }
            case 2: {
                changedArg.getClass();
                // Here the changed value is passed first, ahead of the tokens, unlike the other
                // kinds.
                menu.MenuRow.show(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1), (style.ColorToken) this.arg1,
                    (style.ColorToken) this.arg4, (androidx.compose.ui.Modifier) this.arg2, composer);
                break;
            }
            case 3: {
                changedArg.getClass();
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                sheet.SheetContent.show((sheet.SheetModel) this.arg1, (sheet.SheetCallbacks) this.arg2,
                    (sheet.SheetStyle) this.arg4, composer, changed);
                break;
            }
            default: {
                changedArg.getClass();
                int changed =
                    androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                // The dialog receives arg2 as its first action and arg4 as its second.
                kotlin.jvm.functions.Function0 first = (kotlin.jvm.functions.Function0) this.arg2;
                kotlin.jvm.functions.Function0 second = (kotlin.jvm.functions.Function0) this.arg4;
                dialog.ConfirmDialog.show((androidx.compose.ui.Modifier) this.arg1, first, second, composer, changed);
                break;
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
