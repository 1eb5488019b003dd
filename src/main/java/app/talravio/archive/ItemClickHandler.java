package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/**
 * Handles a click on an archive item: plays it if the file exists locally, otherwise cycles its
 * download state.
 */
public final class ItemClickHandler implements kotlin.jvm.functions.Function1 {
    public final app.gallery.DeferredActionLambda resetAction;
    public final app.analytics.EventHandler eventHandler;
    public final TalravioArchiveListViewModel viewModel;
    public final bottomsheet.ViraBottomSheetState sheet;
    public final MutableIntState playingIndex;
    public final MutableState selectedItem;
    public final MutableState queuedIds;

    public ItemClickHandler(app.gallery.DeferredActionLambda deferredActionLambda, app.analytics.EventHandler eventHandler, TalravioArchiveListViewModel talravioArchiveListViewModel, bottomsheet.ViraBottomSheetState screenNavigator, MutableIntState playingIndex, MutableState selectedItem, MutableState queuedIds) {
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        MutableIntState playingIndex = this.playingIndex;
        // An index of -1 means nothing is playing; playback is stopped and reset before a new item
        // is selected.
        if (playingIndex.getIntValue() != -1) {
            playingIndex.setIntValue(-1);
            this.resetAction.invoke();
        }
        this.selectedItem.setValue(item);
        boolean z = new File(item.filePath).exists();
        TalravioArchiveListViewModel viewModel = this.viewModel;
        int i = item.id;
        kotlin.Unit unit;
        if (z) {
            this.eventHandler.logEvent("talravio_play_icon");
            viewModel.onAction(new ArchiveAction.ProcessAction(item));
            // Marks the item as seen in the background only the first time, on dispatcher
            // Mb.b_2.c.
            if (!item.isSeen) {
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch$default(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new MarkFileAsSeenContinuation(viewModel, i, null), 2, null);
            }
            this.sheet.show();
            unit = kotlin.Unit.INSTANCE;
        } else {
            // A queued item is removed from the queue instead of being downloaded a second time.
            if (((List) this.queuedIds.getValue()).contains(Integer.valueOf(i))) {
                // Retries the removal until the compare-and-set succeeds, so concurrent queue
                // updates are not lost; every entry equal to the id is removed.
                while (true) {
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.downloadQueue;
                    Object value = mutableStateFlow.getValue();
                    Iterable iterable = (Iterable) (List) value;
                    List arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        if (((Number) obj).intValue() != i) {
                            arrayList.add(obj);
                        }
                    }
                    if (mutableStateFlow.compareAndSet(value, arrayList)) {
                        break;
                    }
                }
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = viewModel.uploadState;
                // Idle is changed to Done only when the upload state is still Idle; any other
                // state is left as it is.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mutableStateFlow2.getValue(), archivemodel.UploadState.Idle.INSTANCE)) {
                    mutableStateFlow2.setValue(archivemodel.UploadState.Done.INSTANCE);
                }
            } else if (!viewModel.isDownloading(i)) {
                viewModel.download(item);
            } else {
                viewModel.cancelDownload(i);
            }
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
