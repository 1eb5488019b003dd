/*
 * Handles a tap on an item, with kind choosing the item type: kind 0 takes an ArchiveFile, and any
 * other kind takes a ProcessedFileView. The three Object fields change meaning by kind. For kind
 * 0, subject is the Kb.c_2 given to Fb.e_2.c, callback is the GridViewModel and flow is the
 * ScreenNavigator, and both are handed to a new ItemClickBlock. For other kinds, subject is the
 * ArchiveListViewModel, callback is the ValueChangeHandler that receives the item id, and flow is
 * a MutableState holding a List of ids that steers the missing-file path.
 */
package app.grid;

import androidx.compose.runtime.MutableState;
import app.archivelist.ArchiveListViewModel;
import app.melririx.archive.MarkFileAsSeenContinuation;
import app.files2.ProcessedFileView;
import app.melririx.newaudio.ValueChangeHandler;
import app.processing.ProcessingState;
import app.tracking.ArchiveFile;
import bottomsheet.ScreenNavigator;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 launches the click handling for an archive item; kind 1 opens a processed file whose file exists,
// otherwise it updates the selection state for that file.
public final class ItemProcessAction implements Function1 {
    public final int kind;
    public final Object subject;
    public final Object callback;
    public final Object flow;

    @Override
    public final Object invoke(Object p0) {
        Object target = this.flow;
        Object screenNavigator = this.callback;
        Object coroutineContext = this.subject;
        switch (this.kind) {
            case 0: {
                ArchiveFile archiveFile = (ArchiveFile) p0;
                // A null item throws NullPointerException here, before ItemClickBlock is built.
                Intrinsics.checkNotNullParameter(archiveFile, "item");
                ItemClickBlock clickBlock = new ItemClickBlock((GridViewModel) screenNavigator, archiveFile, (ScreenNavigator) target, null);
                Fb.e_2.c((Kb.c_2) coroutineContext, null, null, clickBlock, 3);
                return Unit.INSTANCE;
            }
            default: {
                ProcessedFileView item = (ProcessedFileView) p0;
                Intrinsics.checkNotNullParameter(item, "processItem");
                if (!new File(item.filePath).exists()) {
                    ArchiveListViewModel listViewModel2 = (ArchiveListViewModel) coroutineContext;
                    // A missing file whose id is in the MutableState list is put into
                    // selectedFiles and has its id removed from selectedIds; otherwise the view
                    // model's own selection decides.
                    if (((List) ((MutableState) target).getValue()).contains(item.id)) {
                        Ib.h0_2 selectedFilesFlow = listViewModel2.selectedFiles;
                        Object currentFiles;
                        List selectedFiles2;
                        // Retry loop: the new list is derived from the value just read, and the
                        // loop repeats until selectedFilesFlow.c returns true for that read value
                        // and the derived list. A list that already contains the item is kept as
                        // read.
                        do {
                            currentFiles = selectedFilesFlow.getValue();
                            selectedFiles2 = (List) currentFiles;
                            if (!selectedFiles2.contains(item)) {
                                selectedFiles2 = ab.t_2.x0((Collection) selectedFiles2, item);
                            }
                        } while (!selectedFilesFlow.c(currentFiles, selectedFiles2));
                        Ib.h0_2 selectedIdsFlow = listViewModel2.selectedIds;
                        Object currentIds;
                        ArrayList remainingIds;
                        // Same retry pattern, keeping every id whose intValue differs from
                        // item.id, in original order; for example, ids [3, 7, 3] with item.id 3
                        // give [7].
                        do {
                            int itemId2 = item.id;
                            currentIds = selectedIdsFlow.getValue();
                            Iterable selectedIds = (List) currentIds;
                            remainingIds = new ArrayList();
                            for (Object element : selectedIds) {
                                if (!(((Number) element).intValue() != itemId2)) {
                                    continue;
                                }
                                remainingIds.add(element);
                            }
                        } while (!selectedIdsFlow.c(currentIds, remainingIds));
                        Ib.h0_2 uploadStateFlow = listViewModel2.uploadState;
                        Object currentState = uploadStateFlow.getValue();
                        // Only a Pending upload state is reset to Idle; any other state stays.
                        if (Intrinsics.areEqual(currentState, ProcessingState.Pending.INSTANCE)) {
                            uploadStateFlow.setValue((ProcessingState) ProcessingState.Idle.INSTANCE);
                        }
                    } else {
                        // Toggles selection: a selected id is removed from the selection, and an
                        // unselected item is selected.
                        if (listViewModel2.isSelected(item.id)) {
                            listViewModel2.removeSelectedItem(item.id);
                            Ib.h0_2 trackingSession = listViewModel2.trackingSession;
                            ProcessedFileView current = (ProcessedFileView) trackingSession.getValue();
                            // Removing the item held in trackingSession also calls i(null) on any
                            // downloadJob, clears that field, empties the session and sets
                            // uploadState to Idle; removing any other item leaves all of these
                            // untouched.
                            if ((current != null) && (current.id == item.id)) {
                                Fb.w0_2 downloadJob = listViewModel2.downloadJob;
                                if (downloadJob != null) {
                                    downloadJob.i(null);
                                }
                                listViewModel2.downloadJob = null;
                                trackingSession.setValue(null);
                                Ib.h0_2 uploadStateFlow2 = listViewModel2.uploadState;
                                uploadStateFlow2.setValue((ProcessingState) ProcessingState.Idle.INSTANCE);
                            }
                        } else {
                            listViewModel2.selectItem(item);
                        }
                    }
                } else {
                    // An item whose file exists is passed by id to the ValueChangeHandler; before
                    // that, an unseen item has a MarkFileAsSeenContinuation passed to Fb.e_2.c
                    // with the view model's scope and Mb.b_2.c.
                    if (!(item.seen)) {
                        final ArchiveListViewModel listViewModel = (ArchiveListViewModel) coroutineContext;
                        C5.a_2 viewModelScope = androidx.lifecycle.S_2.a(listViewModel);
                        Mb.c_2 dispatcher = Fb.X_2.a;
                        Fb.e_2.c(viewModelScope, Mb.b_2.c, null, new MarkFileAsSeenContinuation(listViewModel, item.id, null), 2);
                    }
                    Integer itemId = item.id;
                    ((ValueChangeHandler) screenNavigator).invoke(itemId);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ItemProcessAction(Object subject, Object callback, Object flow, int kind) {
        super();
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.flow = flow;
    }
}
