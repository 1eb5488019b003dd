/*
 * Handles the remove or cancel action for one archive entry, chosen by the entry's runtime type. A
 * saved archive item logs a delete event and starts a DeleteFileCoroutine in the view model's
 * scope. Its file on disk is also deleted. An uploading entry starts a cancel-upload coroutine
 * with its id. A tracking entry starts a cancel-track coroutine with its token. An entry of any
 * other type logs nothing and starts nothing. The sheet's b() is called in all cases.
 */
package app.talravio.archive;

import androidx.lifecycle.ViewModelKt;

import java.io.File;

public final class ItemActionHandler implements nb.l_2 {
    public final analytics.EventHandler eventHandler;
    public final TalravioArchiveListViewModel viewModel;
    public final c.b0_2 sheet;

    public ItemActionHandler(analytics.EventHandler eventHandler, TalravioArchiveListViewModel talravioArchiveListViewModel, c.b0_2 screenNavigator) {
        this.eventHandler = eventHandler;
        this.viewModel = talravioArchiveListViewModel;
        this.sheet = screenNavigator;
    }

    @Override
    public final Object invoke(Object p0) {
        archivemodel.TitledItem talravioItem = (archivemodel.TitledItem) p0;
        ob.l_2.f(talravioItem, "talravioItem");
        boolean z = talravioItem instanceof archivemodel.ArchiveItem;
        TalravioArchiveListViewModel archiveViewModel = this.viewModel;
        analytics.EventHandler eventHandler = this.eventHandler;
        if (z) {
            eventHandler.logEvent(new app.request.params.ParamSpec("talravio_delete"));
            try {
                int seenId = ((archivemodel.ArchiveItem) talravioItem).id;
                Fb.e_2.c(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new DeleteFileCoroutine(archiveViewModel, seenId, null), 3);
                // File.delete returns false rather than throwing when the file is missing. Any
                // Throwable from the launch or the delete is caught and handed to Za.m_2.a, so the
                // sheet call below still runs.
                new File(((archivemodel.ArchiveItem) talravioItem).filePath).delete();
            } catch (Throwable th) {
                Za.m_2.a(th);
            }
        } else if (talravioItem instanceof archivemodel.UploadingFileView) {
            eventHandler.logEvent(new app.request.params.ParamSpec("talravio_cancel_upload"));
            String id = ((archivemodel.UploadingFileView) talravioItem).id;
            ob.l_2.f(id, "id");
            Fb.e_2.c(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new CancelUploadCoroutine(archiveViewModel, id, null), 3);
        } else if (talravioItem instanceof archivemodel.ArchiveTrackingView) {
            eventHandler.logEvent(new app.request.params.ParamSpec("talravio_cancel_track"));
            String token = ((archivemodel.ArchiveTrackingView) talravioItem).token;
            ob.l_2.f(token, "token");
            Fb.e_2.c(ViewModelKt.getViewModelScope(archiveViewModel), null, null, new CancelTrackCoroutine(archiveViewModel, token, null), 3);
        }
        // Reached after every branch, including an entry of an unlisted type.
        this.sheet.b();
        return Za.z_2.a;
    }
}
