package app.talravio.archive;

import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.geometry.Offset;
import tracking.ArchiveTrackingView;
import bottomsheet.ViraBottomSheetState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.files2.CheckingFileView;
import app.files2.FileAction;
import app.melririx.archive.MelririxArchiveListViewModel;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import k.g;
import k.b_2;

/**
 * One Function1 shared by three unrelated callbacks; kind picks the branch, and owner, callback
 * and stateHolder are cast differently in each, so they must match the kind passed to the
 * constructor.
 */
public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final MutableState stateHolder;

    public ActionCallback(Object owner, Object callback, MutableState stateHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0: remember the tracking item first, then queue a delete action for it on
                // the view model, then show the sheet, so the sheet opens with the item already
                // set.
                ArchiveTrackingView trackingItem = (ArchiveTrackingView) value;
                Intrinsics.checkNotNullParameter(trackingItem, "trackingItem");
                ((MutableState) stateHolder).setValue(trackingItem);
                ((TalravioArchiveListViewModel) owner).setSortOption(new ArchiveAction.DeleteAction(trackingItem));
                ((ViraBottomSheetState) callback).show();
                return Unit.INSTANCE;

            case 1:
                PointerInputChange drawScope = (PointerInputChange) value;
                // Kind 1 only calls a() on the draw scope when the computed offset is not zero.
                if (PointerEventKt.positionChange(drawScope) != 0L) {
                    drawScope.consume();
                }
                long duration = app.drawing2.DrawCalls.size((PointerInputScope) owner);
                Pair pair = g.b(app.drawing2.DrawCalls.position(drawScope), duration);
                float floatValue = ((Number) pair.first).floatValue();
                float floatValue1 = ((Number) pair.second).floatValue();
                // Only the second and third values change, taken from the pair g.b returns; the
                // other two are passed as 0.0f and the mask 9 selects which arguments apply.
                b_2 newState = b_2.a((b_2)stateHolder.getValue(), 0.0f, floatValue, floatValue1, 0.0f, 9);

                ((Function1)callback).invoke(newState);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 lands here, so it expects a CheckingFileView.
                CheckingFileView checkingItem = (CheckingFileView) value;
                Intrinsics.checkNotNullParameter(checkingItem, "checkingItem");
                ((MutableState) stateHolder).setValue(checkingItem);
                FileAction.Delete deleteAction = new FileAction.Delete(checkingItem.title);
                ((MelririxArchiveListViewModel) owner).setFilter(deleteAction);
                ((ViraBottomSheetState) callback).show();
                return Unit.INSTANCE;
        }
    }
}
