/*
 * Bundles three callbacks chosen by kind, which share an owner, a second callback object and a
 * state holder whose meaning differs per branch. Kind 0 and the default kind store the tapped item
 * in the state holder, hand a delete action to the owner view model and then show the screen
 * navigator, in that order, so the item and action are set before show() runs. Kind 1 builds a new
 * state from the draw scope and the owner's duration and passes it to the callback function.
 */
package app.talravio.archive;

import Za.Pair;
import Za.Unit;
import Q3.Offset;
import tracking.ArchiveTrackingView;
import bottomsheet.ScreenNavigator;
import ob.Intrinsics;
import nb.Function1;
import app.state3.p0_2;
import app.state3.w0_2;
import app.files2.CheckingFileView;
import app.files2.FileAction;
import app.melririx.archive.MelririxArchiveListViewModel;
import d4.x_2;
import d4.n_2;
import d4.c_2;
import k.g;
import k.b_2;

public final class ActionCallback implements Function1 {
    public final int kind;
    /**
     * Owner and callback are untyped because each branch casts them differently; constructor
     * arguments that do not match the kind fail with ClassCastException only when invoke runs.
     */
    public final Object owner;
    public final Object callback;
    public final p0_2 stateHolder;

    public ActionCallback(Object owner, Object callback, p0_2 stateHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ArchiveTrackingView trackingItem = (ArchiveTrackingView) value;
                Intrinsics.checkNotNullParameter(trackingItem, "trackingItem");
                ((w0_2) stateHolder).setValue(trackingItem);
                ((TalravioArchiveListViewModel) owner).setSortOption(new ArchiveAction.Delete(trackingItem));
                ((ScreenNavigator) callback).show();
                return Unit.INSTANCE;

            case 1:
                x_2 drawScope = (x_2) value;
                // drawScope.a() runs only when the value from n_2.f is not equal to 0L under
                // Offset.d, and it runs before the duration is read.
                if (!Offset.d(n_2.f(drawScope, false), 0L)) {
                    drawScope.a();
                }
                long duration = ((c_2) owner).a();
                // The pair's first and second floats become the third and fourth arguments of
                // b_2.a, applied to the state holder's current value, with 0.0f on either side and
                // 9 as the final argument.
                Pair pair = g.b(drawScope.c, duration);
                float floatValue = ((Number) pair.first).floatValue();
                float floatValue1 = ((Number) pair.second).floatValue();
                b_2 newState = b_2.a((b_2)stateHolder.getValue(), 0.0f, floatValue, floatValue1, 0.0f, 9);

                ((Function1)callback).invoke(newState);
                return Unit.INSTANCE;
            default:
                CheckingFileView checkingItem = (CheckingFileView) value;
                Intrinsics.checkNotNullParameter(checkingItem, "checkingItem");
                ((w0_2) stateHolder).setValue(checkingItem);
                // Unlike kind 0, which wraps the whole item, this branch builds the delete action
                // from the item's title alone.
                FileAction.Delete deleteAction = new FileAction.Delete(checkingItem.title);
                ((MelririxArchiveListViewModel) owner).setFilter(deleteAction);
                ((ScreenNavigator) callback).show();
                return Unit.INSTANCE;
        }
    }
}
