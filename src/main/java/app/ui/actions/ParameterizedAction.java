/*
 * A one-argument callback whose meaning depends on kind and on three stored objects. Kind 0 is a
 * predicate built from two Boolean states and a view model's screen state. Kind 1 fills a
 * ListScope with keyed, typed rows. Kind 2 starts a task that saves a list of entries. Any other
 * kind fills a ListScope with keyed listing items through I3_2.a. The stored objects are cast
 * differently per kind, so the constructor arguments must match the intended kind.
 */
package app.ui.actions;

import com.google.android.gms.internal.measurement.I3_2;

import columns.ColumnKeyLambda;

import composable.ContentLambda;

import core.VoidResult;

import descriptor.DescriptorListener;

import favorites.EntryStore;
import favorites.SaveEntriesTask;

import functions.UnaryCall;

import handlers.ItemHandler;

import items.ItemSelection;
import items.ItemTypes;

import java.util.List;
import java.util.Objects;

import keys.KeyFactory;

import lazylist.ListScope;

import listing.ListingItemContent;

import rows.RowContentTypeLambda;
import rows.RowItemContent;
import rows.RowKeyLambda;

import runtime.MutableValue;

import scopes.TaskScope;

import tasks.Launcher;

public final class ParameterizedAction implements UnaryCall {

    public final Object first;
    public final Object second;
    public final Object third;
    public ParameterizedAction(Object first, Object second, Object third, int kind) {
    this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
}

public Object invoke1(Object p) {
        // The argument is ignored. The result is Boolean true only when both MutableValue flags in
        // second and third are false and the view model's screen state is not
        // ArchiveScreenState.Locked. For example, second false, third false and a non-Locked state
        // give true; if either flag is true, the result is false.
        return !((Boolean) ((MutableValue) this.second).getValue()).booleanValue() && !((Boolean) ((MutableValue) this.third).getValue()).booleanValue() && !Objects.equals(((ArchiveListViewModel) this.first).screenState.getValue(), ArchiveScreenState.Locked.INSTANCE); }
public Object invoke2(Object p) {
        // Here first is the list of row view models, second an ItemSelection and third a
        // UnaryCall. The row count, key lambda, content-type lambda and row content are all built
        // from the same list, so they stay aligned by index.
        ListScope flow = (ListScope) p; KeyFactory key = new KeyFactory(5); List viewModels = (List) this.first; int size = viewModels.size(); RowKeyLambda access = new RowKeyLambda(key, 2, viewModels); RowContentTypeLambda access2 = new RowContentTypeLambda(ItemTypes.DEFAULT, viewModels, 1); RowItemContent access3 = new RowItemContent(viewModels, (ItemSelection) this.second, (UnaryCall) this.third, 1); flow.items(size, access, access2, new ContentLambda(-632812321, true, access3)); return VoidResult.INSTANCE; }
public Object invoke3(Object p) {
        // The argument is the entry list to save. A SaveEntriesTask over the EntryStore in second
        // and the callback in third is launched in the TaskScope in first; the call returns
        // without waiting for it.
        List configEntries = (List) p; EntryStore injection = (EntryStore) this.second; UnaryCall callback = (UnaryCall) this.third; SaveEntriesTask updateLambda = new SaveEntriesTask(injection, configEntries, callback, null); Launcher.launch((TaskScope) this.first, null, null, updateLambda, 3); return VoidResult.INSTANCE; }
public Object invoke4(Object p) {
        // Here first is the item list, second an ItemHandler and third a DescriptorListener. The
        // size and key lambda are taken from the same list as the content.
        ListScope flow = (ListScope) p; List items = (List) this.first; int size = items.size(); ColumnKeyLambda key = new ColumnKeyLambda(3, items); ListingItemContent access = new ListingItemContent(items, (ItemHandler) this.second, (DescriptorListener) this.third); I3_2.a(flow, size, key, new ContentLambda(-1935644751, true, access), 4); return VoidResult.INSTANCE; }

    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 2 select the first three helpers; any other value, including negatives,
        // selects invoke4.
        switch (kind) {
            case 0: return invoke1(p1);
            case 1: return invoke2(p1);
            case 2: return invoke3(p1);
            default: return invoke4(p1);
        }
    }
}
