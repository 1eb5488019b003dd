/*
 * Reacts to a tap on a saved archive item. It first clears any playing index and runs the reset
 * action, then stores the item as the selected one. If the item's file exists on disk, it logs a
 * play event and sends a process action. If the item is not yet seen, it launches a coroutine to
 * mark it seen, then calls c() on the sheet. If the file is missing, a queued item is removed from
 * the download queue. Otherwise a download is started, or the running one is cancelled.
 */
package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.state3.m0_2;
import app.state3.p0_2;
import app.state3.w0_2;

public final class ItemClickHandler implements nb.l_2 {
    public final app.gallery.DeferredActionLambda resetAction;
    public final analytics.EventHandler eventHandler;
    public final TalravioArchiveListViewModel viewModel;
    public final c.b0_2 sheet;
    public final m0_2 playingIndex;
    public final w0_2 selectedItem;
    public final p0_2 queuedIds;

    public ItemClickHandler(app.gallery.DeferredActionLambda deferredActionLambda, analytics.EventHandler eventHandler, TalravioArchiveListViewModel talravioArchiveListViewModel, c.b0_2 screenNavigator, m0_2 playingIndex, w0_2 selectedItem, p0_2 queuedIds) {
        this.resetAction = deferredActionLambda;
        this.eventHandler = eventHandler;
        this.viewModel = talravioArchiveListViewModel;
        this.sheet = screenNavigator;
        this.playingIndex = playingIndex;
        this.selectedItem = selectedItem;
        this.queuedIds = queuedIds;
    }

    @Override
    public final Object invoke(Object p0) {
        archivemodel.ArchiveItem item = (archivemodel.ArchiveItem) p0;
        ob.l_2.f(item, "item");
        m0_2 playingIndex = this.playingIndex;
        // -1 marks that no index is set here. The reset action runs only when an index was set, so
        // a second tap does not run it again.
        if (playingIndex.o() != -1) {
            playingIndex.m(-1);
            this.resetAction.invoke();
        }
        this.selectedItem.setValue(item);
        boolean z = new File(item.filePath).exists();
        TalravioArchiveListViewModel viewModel = this.viewModel;
        int i = item.id;
        Za.z_2 unit;
        if (z) {
            this.eventHandler.logEvent(new app.request.params.ParamSpec("talravio_play_icon"));
            viewModel.onAction(new ArchiveAction.ProcessAction(item));
            if (!item.isSeen) {
                C5.a_2 scope = ViewModelKt.getViewModelScope(viewModel);
                Mb.c_2 dispatcher = Fb.X_2.a;
                Fb.e_2.c(scope, Mb.b_2.c, null, new MarkFileAsSeenContinuation(viewModel, i, null), 2);
            }
            this.sheet.c();
            unit = Za.z_2.a;
        } else {
            // Checks the queued ids first, so a queued item is never started or cancelled by this
            // tap.
            if (((List) this.queuedIds.getValue()).contains(Integer.valueOf(i))) {
                // Retry loop: builds a copy of the queue without id i from the value just read. It
                // repeats until mutableStateFlow.c accepts that pair. For example, a queue of [3,
                // 7, 3] with i = 3 becomes [7]; every copy of the id is removed.
                while (true) {
                    Ib.h0_2 mutableStateFlow = viewModel.downloadQueue;
                    Object value = mutableStateFlow.getValue();
                    Iterable iterable = (Iterable) (List) value;
                    List arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (((Number) obj).intValue() != i) {
                            arrayList.add(obj);
                        }
                    }
                    if (mutableStateFlow.c(value, arrayList)) {
                        break;
                    }
                }
                Ib.h0_2 mutableStateFlow2 = viewModel.uploadState;
                // Only an Idle upload state is changed to Done; any other state is left as it is.
                if (ob.l_2.a(mutableStateFlow2.getValue(), archivemodel.UploadState.Idle.INSTANCE)) {
                    mutableStateFlow2.setValue(archivemodel.UploadState.Done.INSTANCE);
                }
            } else if (!viewModel.isDownloading(i)) {
                viewModel.download(item);
            } else {
                viewModel.cancelDownload(i);
            }
            unit = Za.z_2.a;
        }
        return unit;
    }
}
