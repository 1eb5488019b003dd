package app.editor;

import app.talravio.filecreation.DownloadState;
import app.talravio.filecreation.FileCreationState;
import app.talravio.filecreation.FileItem;
import app.talravio.filecreation.SpeakerTappedContinuation;
import app.gallery.DeferredAction;
import app.gallery.GalleryAction;
import app.palette.changebackground.ActionStateHolder;
import app.ui.actions.AsyncActionRunner;
import app.ui.actions.DismissAction;
import app.grid.ShareActionHandler;
import app.ui.compose2.PermissionStateUpdater;
import app.ui.download.DispatchingCallback;
import app.ui2.PermissionSnack;
import archive.detail.DeleteAction;
import app.ui3.SafeClickKt;
import app.ui.handlers.DispatchTask;
import pathutil.PathJoiner;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameterless callback whose behavior is picked by kind; kind 7 returns a path string, kind 9 a
 * boolean and kind 10 a state holder, the others unit.
 */
public final class StateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public StateAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
            ((ShareActionHandler)target).invoke();
            return kotlin.Unit.INSTANCE;
            case 1:
            ((DeleteAction)target).invoke();
            return kotlin.Unit.INSTANCE;
            case 2:
            FileCreationState fileCreationState = (FileCreationState) target;
            androidx.compose.runtime.MutableState downloadStates = fileCreationState.downloadStates;
            // A copy of the state map, so changes are published only through setValue and never
            // made in place.
            LinkedHashMap states = new LinkedHashMap((Map)downloadStates.getValue());
            androidx.compose.runtime.MutableState selectedFile = fileCreationState.selectedFile;
            DownloadState selectedState = (DownloadState) states.get(selectedFile.getValue());
            // A file with no entry counts as idle.
            switch ((selectedState == null ? DownloadState.Idle : selectedState).ordinal()) {
                case 0:
                case 2:
                case 4:
                    // plays the file if it is already saved, else downloads it
                    break;
                // Downloading: the running job is cancelled and the file goes back to idle on a
                // fresh copy of the map.
                case 1: {
                    kotlinx.coroutines.Job runningJob = fileCreationState.downloadJob;
                    if (runningJob != null) {
                        runningJob.cancel((java.util.concurrent.CancellationException) null);
                    }
                    Map idleStates = new LinkedHashMap((Map)downloadStates.getValue());
                    idleStates.put(selectedFile.getValue(), DownloadState.Idle);
                    downloadStates.setValue(idleStates);
                    return kotlin.Unit.INSTANCE;
                }
                // Playing: playback pauses and the file goes back to ready to play.
                case 3: {
                    fileCreationState.player.pause();
                    Map readyStates = new LinkedHashMap((Map)downloadStates.getValue());
                    readyStates.put(selectedFile.getValue(), DownloadState.ReadyToPlay);
                    downloadStates.setValue(readyStates);
                    return kotlin.Unit.INSTANCE;
                }
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            String fileName = ((FileItem)selectedFile.getValue()).fileName;
            // The path is the base directory, a slash and the file name, so a file saved before is
            // found by name alone.
            File file = new File(PathJoiner.join(new StringBuilder(), fileCreationState.baseDir, "/", fileName));
            if (file.exists()) {
                // A file already on disk plays at once and starts no download.
                fileCreationState.playDownloaded((FileItem)selectedFile.getValue(), file, new LinkedHashMap((Map)downloadStates.getValue()));
            } else {
                // The state is set to downloading before the job starts, and any earlier job is
                // cancelled so that only one download runs at a time.
                states.put(selectedFile.getValue(), DownloadState.Downloading);
                downloadStates.setValue(states);
                kotlinx.coroutines.Job previousJob = fileCreationState.downloadJob;
                if (previousJob != null) {
                    previousJob.cancel((java.util.concurrent.CancellationException) null);
                }
                fileCreationState.downloadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(fileCreationState), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SpeakerTappedContinuation(fileCreationState, file, null));
            }
            return kotlin.Unit.INSTANCE;
            case 3:
            ((PermissionStateUpdater)target).invoke();
            return kotlin.Unit.INSTANCE;
            case 4:
            ((PermissionSnack)target).invoke();
            return kotlin.Unit.INSTANCE;
            case 5:
            ((DismissAction)target).invoke();
            return kotlin.Unit.INSTANCE;
            case 6:
            SafeClickKt.debounceClick(new DispatchTask(11, (DispatchingCallback)target));
            return kotlin.Unit.INSTANCE;
            case 7:
            // path part of the URL after "scheme://", without the fragment
            io.ktor.http.Url url = (io.ktor.http.Url)target;
            int pathStart = kotlin.text.StringsKt.indexOf(url.toString(), '/', url.getProtocol().getName().length() + 3, false);
            // A URL with no slash after the host gives an empty path.
            if (pathStart == -1) {
                return "";
            }
            String urlString = url.toString();
            int pathEnd = kotlin.text.StringsKt.indexOf(urlString, '#', pathStart, false);
            if (pathEnd == -1) {
                String path = urlString.substring(pathStart);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "substring(...)");
                return path;
            }
            String pathBeforeFragment = urlString.substring(pathStart, pathEnd);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pathBeforeFragment, "substring(...)");
            return pathBeforeFragment;
            case 8:
            ((kotlin.jvm.functions.Function2)target).invoke(Boolean.FALSE, GalleryAction.SaveUriAndPopUp);
            return kotlin.Unit.INSTANCE;
            case 9:
            return !((List)((ActionStateHolder)target).actionsFlow.getValue()).isEmpty();
            case 10:
            String text = (String)target;
            // The selection covers the whole text, 0 to its length, so "abc" gives 0 to 3.
            long selection = androidx.compose.ui.text.TextRangeKt.TextRange(0, text.length());
            return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(app.drawing2.DrawCalls.textFieldValue(text, selection), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 11:
            SafeClickKt.debounceClick(new AsyncActionRunner(19, (NamedAction)target));
            return kotlin.Unit.INSTANCE;
            default:
            SafeClickKt.debounceClick((DeferredAction)target);
            return kotlin.Unit.INSTANCE;
        }
    }
}
