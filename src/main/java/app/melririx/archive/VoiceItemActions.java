/*
 * Reads the FileView held in stateFlow and branches on its concrete type. Each type starts its own
 * continuation through Fb.e_2.c with the view model: checking files by id and path, processed
 * files after logging melririx_delete, uploading files with the view itself, and tracking files by
 * token and input path. The navigator is dismissed afterwards in every case.
 */
package app.melririx.archive;

import Za.Unit;
import app.analytics.EventHandler;
import app.files2.CheckingFileView;
import app.files2.FileView;
import app.files2.ProcessedFileView;
import app.files2.TrackingFileView;
import app.files2.UploadingFileView;
import app.request.params.ParamSpec;
import bottomsheet.ScreenNavigator;
import nb.Function0;
import ob.Intrinsics;
import app.state3.w0_2;

public final class VoiceItemActions implements Function0 {
    public final MelririxArchiveListViewModel viewModel;
    public final EventHandler repository;
    public final ScreenNavigator callback;
    public final w0_2 stateFlow;

    public VoiceItemActions(MelririxArchiveListViewModel viewModel, EventHandler repository, ScreenNavigator callback, w0_2 stateFlow) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.callback = callback;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        // stateFlow is read once, so any change made during this call is not seen.
        FileView fileView = (FileView) this.stateFlow.getValue();
        ScreenNavigator navigator = this.callback;
        Unit result;
        // With no file, nothing is started and the screen is only dismissed.
        if (fileView == null) {
            navigator.dismiss();
            result = Unit.INSTANCE;
        } else {
            boolean isChecking = fileView instanceof CheckingFileView;
            MelririxArchiveListViewModel owner = this.viewModel;
            // Checking files are removed by id and file path through MelririxDto.
            if (isChecking) {
                CheckingFileView checkingFileView = (CheckingFileView) fileView;
                String id = checkingFileView.id;
                Intrinsics.f(id, "id");
                String str = checkingFileView.filePath;
                Intrinsics.f(str, "filePath");
                Fb.e_2.c(
                        androidx.lifecycle.S_2.a(owner),
                        Mb.b_2.c,
                        null,
                        new MelririxDto(owner, id, str, null),
                        2
                );
            } else if (fileView instanceof ProcessedFileView) {
                ParamSpec paramSpec = new ParamSpec("melririx_delete");
                EventHandler eventHandler = this.repository;
                // Processed files are the only type that logs an event before their continuation
                // starts.
                eventHandler.logEvent(paramSpec);

                ProcessedFileView processedFileView = (ProcessedFileView) fileView;
                Fb.e_2.c(
                        androidx.lifecycle.S_2.a(owner),
                        Mb.b_2.c,
                        null,
                        new DeleteProcessedFileContinuation(owner, processedFileView, null),
                        2
                );
            } else if (fileView instanceof UploadingFileView) {
                UploadingFileView uf = (UploadingFileView) fileView;
                Fb.e_2.c(
                        androidx.lifecycle.S_2.a(owner),
                        Mb.b_2.c,
                        null,
                        new DeleteUploadingFileContinuation(uf, owner, null),
                        2
                );
            } else if (fileView instanceof TrackingFileView) {
                TrackingFileView trackingFile = (TrackingFileView) fileView;

                String trackingCode = trackingFile.token;
                Intrinsics.f(trackingCode, "token");
                String filePath = trackingFile.inputFilePath;
                Intrinsics.f(filePath, "inputFilePath");
                Fb.e_2.c(
                        androidx.lifecycle.S_2.a(owner),
                        Mb.b_2.c,
                        null,
                        new DeleteTrackingFileContinuation(owner, trackingCode, filePath, null),
                        2
                );
            }
            // This runs after whichever branch matched; a FileView of any other type starts
            // nothing but still reaches this dismiss.
            navigator.dismiss();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
