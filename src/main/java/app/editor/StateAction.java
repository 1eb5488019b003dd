/*
 * Runs one of thirteen behaviours, chosen by kind, on the single stored target. Most kinds forward
 * to another handler or debounce a click. Kind 2 drives the play, pause, cancel and download cycle
 * of the selected file. Kind 7 extracts a URL path, kind 9 reports whether any actions exist, and
 * kind 10 builds a value from a text and a range from 0 to its length.
 */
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
import app.ui.actions.ShareActionHandler;
import app.ui.compose2.PermissionStateUpdater;
import app.ui.download.DispatchingCallback;
import app.ui2.PermissionSnack;
import archive.detail.DeleteAction;
import app.ui3.SafeClick;
import dispatch.DispatchTask;
import pathutil.PathJoiner;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateAction implements nb.a_2 {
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
            return Za.z_2.a;
            case 1:
            ((DeleteAction)target).invoke();
            return Za.z_2.a;
            case 2:
            FileCreationState fileCreationState = (FileCreationState) target;
            y3.f1_2 downloadStates = fileCreationState.downloadStates;
            // states is written back to downloadStates only on the download path, after the
            // selected entry is set to Downloading.
            LinkedHashMap states = ab.E_2.I((Map)downloadStates.getValue());
            y3.f1_2 selectedFile = fileCreationState.selectedFile;
            DownloadState selectedState = (DownloadState) states.get(selectedFile.getValue());
            // A file with no entry counts as Idle. Ordinals 0, 2 and 4 continue to play or
            // download. Ordinal 1 resets the entry to Idle, and 3 pauses playback and marks the
            // entry ReadyToPlay. Any other ordinal throws.
            switch ((selectedState == null ? DownloadState.Idle : selectedState).ordinal()) {
                case 0:
                case 2:
                case 4:
                    // plays the file if it is already saved, else downloads it
                    break;
                case 1: {
                    Fb.w0_2 runningJob = fileCreationState.downloadJob;
                    if (runningJob != null) {
                        // A null job is skipped, and the entry is reset either way.
                        runningJob.i(null);
                    }
                    Map idleStates = ab.E_2.I((Map)downloadStates.getValue());
                    // Only the selected file's entry changes; every other file keeps its state.
                    idleStates.put(selectedFile.getValue(), DownloadState.Idle);
                    downloadStates.setValue(idleStates);
                    return Za.z_2.a;
                }
                case 3: {
                    // The player is paused before ReadyToPlay is published.
                    fileCreationState.player.pause();
                    Map readyStates = ab.E_2.I((Map)downloadStates.getValue());
                    readyStates.put(selectedFile.getValue(), DownloadState.ReadyToPlay);
                    downloadStates.setValue(readyStates);
                    return Za.z_2.a;
                }
                default:
                    throw new Fb.u_2();
            }
            String fileName = ((FileItem)selectedFile.getValue()).fileName;
            // The path is built by PathJoiner from baseDir, "/" and the file name, so an existing
            // file is played instead of downloaded again.
            File file = new File(PathJoiner.join(new StringBuilder(), fileCreationState.baseDir, "/", fileName));
            if (file.exists()) {
                fileCreationState.playDownloaded((FileItem)selectedFile.getValue(), file, ab.E_2.I((Map)downloadStates.getValue()));
            } else {
                // The file is marked Downloading before any work starts. Any earlier job gets
                // i(null) before the new job replaces it.
                states.put(selectedFile.getValue(), DownloadState.Downloading);
                downloadStates.setValue(states);
                Fb.w0_2 previousJob = fileCreationState.downloadJob;
                if (previousJob != null) {
                    previousJob.i(null);
                }
                // The job handle is kept so a later tap in the ordinal-1 state can reach it.
                fileCreationState.downloadJob = Fb.e_2.c(androidx.lifecycle.S_2.a(fileCreationState), Mb.b_2.c, null, new SpeakerTappedContinuation(fileCreationState, file, null), 2);
            }
            return Za.z_2.a;
            case 3:
            ((PermissionStateUpdater)target).invoke();
            return Za.z_2.a;
            case 4:
            ((PermissionSnack)target).invoke();
            return Za.z_2.a;
            case 5:
            ((DismissAction)target).invoke();
            return Za.z_2.a;
            case 6:
            SafeClick.debounceClick(new DispatchTask(11, (DispatchingCallback)target));
            return Za.z_2.a;
            case 7:
            // path part of the URL after "scheme://", without the fragment
            ja.L_2 url = (ja.L_2)target;
            int pathStart = xb.o_2.H0(url.f, '/', url.h.a.length() + 3, false, 4);
            if (pathStart == -1) {
                // With no slash after the host, the path is empty.
                return "";
            }
            String urlString = url.f;
            int pathEnd = xb.o_2.H0(urlString, '#', pathStart, false, 4);
            if (pathEnd == -1) {
                String path = urlString.substring(pathStart);
                ob.l_2.e(path, "substring(...)");
                return path;
            }
            String pathBeforeFragment = urlString.substring(pathStart, pathEnd);
            ob.l_2.e(pathBeforeFragment, "substring(...)");
            return pathBeforeFragment;
            case 8:
            ((nb.p_2)target).l(Boolean.FALSE, GalleryAction.SaveUriAndPopUp);
            return Za.z_2.a;
            case 9:
            // True when the current action list has at least one entry.
            return !((List)((ActionStateHolder)target).actionsFlow.getValue()).isEmpty();
            case 10:
            String text = (String)target;
            long selection = A3.c_2.d(0, text.length());
            return H7.b_2.b0(new app.frame.G_2(4, text, selection), y3.s1_2.a);
            case 11:
            // Wraps the NamedAction in a kind-19 AsyncActionRunner before debouncing.
            SafeClick.debounceClick(new AsyncActionRunner(19, (NamedAction)target));
            return Za.z_2.a;
            default:
            SafeClick.debounceClick((DeferredAction)target);
            return Za.z_2.a;
        }
    }
}
