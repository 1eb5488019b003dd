/*
 * Two Function2 behaviours chosen by kind. Kind 0 is a fold step over a coroutine context that
 * counts ThreadContextElement entries. Any other kind is a Compose Saver body that turns a
 * SheetState into a list of strings holding its simple class name and, for the three variants
 * carrying data, its conversationId and name.
 */
package app.state;

import F3.c_2;
import ab.n_2;
import androidx.compose.runtime.saveable.SaverScope;
import app.conversation.ui.SheetState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ThreadContextElement;

import java.util.List;

public final class StateSaver implements Function2 {
    public final int kind;

    public StateSaver(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List headerTitles;
        switch (kind) {
            case 0:
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Counts thread context elements while folding a coroutine context
                if (element instanceof ThreadContextElement) {
                    Integer count = obj instanceof Integer ? (Integer) obj : null;
                    // A non-Integer accumulator counts as 1, so the first match after it yields 2;
                    // an accumulator of 0 is replaced by the element itself, and 2 becomes 3.
                    int inCount = count != null ? count : 1;
                    return inCount == 0 ? element : Integer.valueOf(inCount + 1);
                }
                // Other element types leave the accumulator unchanged.
                return obj;
            default:
                SaverScope saverScope = (SaverScope) obj;
                SheetState it = (SheetState) obj2;
                Intrinsics.checkNotNullParameter(saverScope, "$this$Saver");
                Intrinsics.checkNotNullParameter(it, "state");
                if (it instanceof SheetState.Rename) {
                    SheetState.Rename rename = (SheetState.Rename) it;
                    // The entries are ordered simple name, conversationId, name; the Menu and
                    // DeleteConfirmation branches keep the same order.
                    headerTitles = n_2.P(new String[]{it.getClass().getSimpleName(), rename.conversationId, rename.name});
                } else if (it instanceof SheetState.Menu) {
                    SheetState.Menu menu = (SheetState.Menu) it;
                    headerTitles = n_2.P(new String[]{it.getClass().getSimpleName(), menu.conversationId, menu.name});
                } else if (it instanceof SheetState.DeleteConfirmation) {
                    SheetState.DeleteConfirmation deleteConfirmation = (SheetState.DeleteConfirmation) it;
                    headerTitles = n_2.P(new String[]{it.getClass().getSimpleName(), deleteConfirmation.conversationId, deleteConfirmation.name});
                } else {
                    // NoSheet gives a one-item list of just its name; any other unmatched
                    // SheetState throws NoWhenBranchMatchedException.
                    if (!it.equals(SheetState.NoSheet.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    headerTitles = c_2.z(it.getClass().getSimpleName());
                }
                return headerTitles;
        }
    }
}
