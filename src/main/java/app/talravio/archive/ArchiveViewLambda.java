/*
 * One-argument callback whose branch is chosen by kind. Kind 0 sends a view action for the given
 * archive entry to the list view model and then calls c() on the argument. Any other kind builds a
 * details.DetailsHostDisposable from the stored callback and host state.
 */
package app.talravio.archive;

public final class ArchiveViewLambda implements nb.l_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The target comes first and kind comes second, unlike the field order.
     */
    public ArchiveViewLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                archivemodel.TitledItem archiveView = (archivemodel.TitledItem) p0;
                ob.l_2.f(archiveView, "archiveView");
                ArchiveAction.ViewAction action = new ArchiveAction.ViewAction(archiveView);
                ((TalravioArchiveListViewModel) this.target).onAction(action);
                ((c.b0_2) this.argument).c();
                return Za.z_2.a;
            }
            default: {
                ob.l_2.f((app.state3.N_2) p0, "$this$DisposableEffect");
                details.DetailsHostState hostState = (details.DetailsHostState) this.argument;
                nb.l_2 callback = (nb.l_2) this.target;
                return new details.DetailsHostDisposable(callback, hostState);
            }
        }
    }
}
