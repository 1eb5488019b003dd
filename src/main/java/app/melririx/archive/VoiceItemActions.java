package app.melririx.archive;

import kotlin.Unit;
import app.analytics.EventHandler;
import app.files2.CheckingFileView;
import app.files2.FileView;
import app.files2.ProcessedFileView;
import app.files2.TrackingFileView;
import app.files2.UploadingFileView;
import app.request.params.ParamSpec;
import bottomsheet.ViraBottomSheetState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;

/**
 * Deletes whichever file is currently shown, using the removal path that matches its type. The
 * sheet is dismissed in every case.
 */
public final class VoiceItemActions implements Function0 {
    public final MelririxArchiveListViewModel viewModel;
    public final EventHandler repository;
    public final ViraBottomSheetState callback;
    public final MutableState stateFlow;

    public VoiceItemActions(MelririxArchiveListViewModel viewModel, EventHandler repository, ViraBottomSheetState callback, MutableState stateFlow) {
        this.viewModel = viewModel;
        this.repository = repository;
        this.callback = callback;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        FileView fileView = (FileView) this.stateFlow.getValue();
        ViraBottomSheetState navigator = this.callback;
        Unit result;
        // With no file shown, the only effect is closing the sheet.
        if (fileView == null) {
            navigator.hide();
            result = Unit.INSTANCE;
        } else {
            boolean isChecking = fileView instanceof CheckingFileView;
            MelririxArchiveListViewModel owner = this.viewModel;
            // Checking files are removed by id and file path through MelririxDto.
            if (isChecking) {
                CheckingFileView checkingFileView = (CheckingFileView) fileView;
                String id = checkingFileView.id;
                Intrinsics.checkNotNullParameter(id, "id");
                String str = checkingFileView.filePath;
                Intrinsics.checkNotNullParameter(str, "filePath");
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(owner),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new MelririxDto(owner, id, str, null)
                );
            } else if (fileView instanceof ProcessedFileView) {
                // Only processed files log a delete event. The other types are removed without
                // one.
                ParamSpec paramSpec = new ParamSpec("melririx_delete");
                EventHandler eventHandler = this.repository;
                eventHandler.logEvent(paramSpec);

                ProcessedFileView processedFileView = (ProcessedFileView) fileView;
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(owner),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DeleteProcessedFileContinuation(owner, processedFileView, null)
                );
            } else if (fileView instanceof UploadingFileView) {
                UploadingFileView uf = (UploadingFileView) fileView;
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(owner),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DeleteUploadingFileContinuation(uf, owner, null)
                );
            } else if (fileView instanceof TrackingFileView) {
                TrackingFileView trackingFile = (TrackingFileView) fileView;

                // Tracking files are removed by their token and input file path.
                String trackingCode = trackingFile.token;
                Intrinsics.checkNotNullParameter(trackingCode, "token");
                String filePath = trackingFile.inputFilePath;
                Intrinsics.checkNotNullParameter(filePath, "inputFilePath");
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(owner),
                        kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new DeleteTrackingFileContinuation(owner, trackingCode, filePath, null)
                );
            }
            // A FileView subtype not matched above is not deleted, but the sheet still closes.
            navigator.hide();
            result = Unit.INSTANCE;
        }
        return result;
    }
}
