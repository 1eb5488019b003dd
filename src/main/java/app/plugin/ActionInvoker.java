/*
 * Packs several unrelated single-argument callbacks into one Function1, chosen by kind at
 * construction. The fields first and second hold the captured objects, which each branch casts
 * back to its own types. Kind 0 applies two callbacks to a card builder, and kind 1 fills a lazy
 * column with one item per list entry. Kind 2 reacts to a completion only while first is not
 * dismissed, and every other kind deletes a file action and closes the navigator. Each branch
 * returns Unit.INSTANCE.
 */
package app.plugin;

import archive.detail.VisibilityAction;

import bottomsheet.ScreenNavigator;
import bottomsheet.Dismissable;

import app.archive.ProcessedFileListContent;
import app.archive.NullResultLambda;
import app.files2.FileAction;
import viewmodel.ArchiveListViewModel;
import status.RequestStatus;
import app.ui.actions.IndexedListLambda;
import card.Builder;
import lazy.LazyListScope;

import compose.ComposableLambda;

import core.Unit;

import intrinsics.Intrinsics;

import java.util.List;

import functions.Function1;

public final class ActionInvoker implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // A mismatch between kind and the captured objects shows up as a ClassCastException at the
        // cast in that branch.
        switch (kind) {
            case 0:
                {
                    // The callback in first runs before second, and both receive the same builder.
                    Builder card = (Builder) obj;
                    Intrinsics.checkNotNullParameter(card, "<this>");
                    ((Function1) this.first).invoke(card);
                    ((RequestStatus) this.second).invoke(card);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyListScope lazyColumn = (LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                    // The item count comes from the list size with no key; each item's content is
                    // built from the same list and the callback in first.
                    final List categories = (List) this.second;
                    lazyColumn.items(categories.size(), null, new IndexedListLambda(NullResultLambda.INSTANCE, 2, categories), new ComposableLambda(-632812321, true, new ProcessedFileListContent(categories, (Function1) this.first)));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // The throwable itself is not inspected; only the dismissed state decides
                    // whether the action runs.
                    Throwable th = (Throwable) obj;

                    if (!((Dismissable) this.first).isDismissed()) {
                        ((VisibilityAction) this.second).invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Deletion is requested before the navigator closes.
                    FileAction action = (FileAction) obj;
                    Intrinsics.checkNotNullParameter(action, "delete");
                    ((ArchiveListViewModel) this.first).delete(action);
                    ((ScreenNavigator) this.second).close();
                    return Unit.INSTANCE;
                }
        }
    }

    public final int kind;

    public final Object first;

    public final Object second;

    public ActionInvoker(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind 1, so first must be the item callback and second the list.
     */
    public ActionInvoker(List list, Function1 function1) {
        this.kind = 1;
        this.second = list;
        this.first = function1;
    }
}
