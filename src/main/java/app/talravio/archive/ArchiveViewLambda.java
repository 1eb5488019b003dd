package app.talravio.archive;

/**
 * One-argument callback with two behaviours picked by kind; target and argument are cast to
 * different types in each branch.
 */
public final class ArchiveViewLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArchiveViewLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Kind 0: passes the clicked item to the view model as a ViewAction, then calls
                // c() on the sheet held in argument.
                archivemodel.TitledItem archiveView = (archivemodel.TitledItem) p0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(archiveView, "archiveView");
                ArchiveAction.ViewAction action = new ArchiveAction.ViewAction(archiveView);
                ((TalravioArchiveListViewModel) this.target).onAction(action);
                ((bottomsheet.ViraBottomSheetState) this.argument).show();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Other kinds: builds the disposable for a DisposableEffect, pairing the stored
                // callback with the host state.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) p0, "$this$DisposableEffect");
                details.DetailsHostState hostState = (details.DetailsHostState) this.argument;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.target;
                return new details.DetailsHostDisposable(callback, hostState);
            }
        }
    }
}
