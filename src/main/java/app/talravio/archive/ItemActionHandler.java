package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

import java.io.File;

/**
 * Delete or cancel callback chosen by the item's runtime type; the sheet is closed in every case,
 * including unknown types.
 */
public final class ItemActionHandler implements kotlin.jvm.functions.Function1 {
    public final app.analytics.EventHandler eventHandler;
    public final TalravioArchiveListViewModel viewModel;
    public final bottomsheet.ViraBottomSheetState sheet;

    public ItemActionHandler(app.analytics.EventHandler eventHandler, TalravioArchiveListViewModel talravioArchiveListViewModel, bottomsheet.ViraBottomSheetState screenNavigator) {
        this.eventHandler = eventHandler;
        this.viewModel = talravioArchiveListViewModel;
        this.sheet = screenNavigator;
    }

    @Override
    public final Object invoke(Object p0) {
        archivemodel.TitledItem talravioItem = (archivemodel.TitledItem) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(talravioItem, "talravioItem");
        boolean z = talravioItem instanceof archivemodel.ArchiveItem;
        TalravioArchiveListViewModel archiveViewModel = this.viewModel;
        app.analytics.EventHandler eventHandler = this.eventHandler;
        if (z) {
            eventHandler.logEvent("talravio_delete");
            // The record delete is only launched, and the local file is removed at once; any
            // exception, such as a SecurityException, is caught so the sheet still closes.
            try {
                int seenId = ((archivemodel.ArchiveItem) talravioItem).id;
                kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new DeleteFileCoroutine(archiveViewModel, seenId, null), 3, null);
                // File.delete returns false rather than throwing when the file is missing, so a
                // missing file is ignored.
                new File(((archivemodel.ArchiveItem) talravioItem).filePath).delete();
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
        } else if (talravioItem instanceof archivemodel.UploadingFileView) {
            eventHandler.logEvent("talravio_cancel_upload");
            String id = ((archivemodel.UploadingFileView) talravioItem).id;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
            kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new CancelUploadCoroutine(archiveViewModel, id, null), 3, null);
        } else if (talravioItem instanceof archivemodel.ArchiveTrackingView) {
            eventHandler.logEvent("talravio_cancel_track");
            String token = ((archivemodel.ArchiveTrackingView) talravioItem).token;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
            kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new CancelTrackCoroutine(archiveViewModel, token, null), 3, null);
        }
        this.sheet.hide();
        return kotlin.Unit.INSTANCE;
    }
}
