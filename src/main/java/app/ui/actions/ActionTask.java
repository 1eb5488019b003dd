/*
 * Performs one of four archive or palette actions chosen by kind. Its target, service and callback
 * slots change type with the kind. Kind 0 removes the pending item, deletes the selected file and
 * finishes the screen. Kind 1 sends a rename built from a menu action and refreshes. Kind 2 logs
 * and shares the current image file. Any other kind either reloads the stored prompt or runs an
 * ActionHandler.
 */
package app.ui.actions;

import analytics.EventHandler;
import androidx.lifecycle.ViewModelKt;
import app.actions.FileItem;
import app.actions.ItemReady;
import app.actions.ItemState;
import app.quanomex.requests.QuanomexRequestManagerHandler;
import app.quanomex.requests.CancelAndResetCoroutine;
import app.cyraro.details.CyraroDetailsViewModel;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.changebackground.PromptState;
import app.request.params.ParamSpec;
import app.state3.MutableState;
import app.tracking.ArchiveFile;
import app.ui.download.ActionHandler;
import app.ui3.FileShareHelper;
import app.wrappers.RequestCallback;
import archive.detail.ArchiveAction;
import bottomsheet.ScreenNavigator;
import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.scheduling.DefaultScheduler;
import coroutines.scheduling.IoDispatcher;
import java.io.File;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActionTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object service;
    public final Object callback;

    /**
     * The caller chooses kind, so target and service must be the types invoke casts to for that
     * kind.
     */
    public ActionTask(Object target, Object service, ScreenNavigator callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.service = service;
        this.callback = callback;
    }

    /**
     * Fixes kind 3, which takes the default branch; service is the MutableState handed to
     * ActionHandler.
     */
    public ActionTask(PaletteChangeBackgroundActionViewModel target, ScreenNavigator callback, MutableState service) {
        this.kind = 3;
        this.target = target;
        this.callback = callback;
        this.service = service;
    }

    /**
     * Fixes kind 2: service logs the share event, target supplies the image and callback performs
     * the share.
     */
    public ActionTask(EventHandler service, CyraroDetailsViewModel target, FileShareHelper callback) {
        this.kind = 2;
        this.service = service;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Shared by kinds 0 and 2; it stays null when no item or file is found.
        String filePath = null;
        switch (this.kind) {
            case 0:
                ArchiveListViewModel archiveListViewModel = (ArchiveListViewModel) this.target;
                ItemState value = (ItemState) archiveListViewModel.pendingUri.getValue();
                // A ready item is removed through the request manager, and a FileItem through a
                // view-model coroutine. Any other state skips removal but still reaches the file
                // deletion and finish below.
                if (value instanceof ItemReady) {
                    ItemReady itemReady = (ItemReady) value;
                    Intrinsics.checkNotNullParameter(itemReady, "item");
                    RemoveRequestCoroutine deleteFileCoroutine = new RemoveRequestCoroutine(archiveListViewModel, itemReady, null);
                    QuanomexRequestManagerHandler quanomexRequestManagerHandler = archiveListViewModel.requestManager;
                    quanomexRequestManagerHandler.getClass();
                    // The flag is set before launching, so a call made while cancelled is already
                    // true launches nothing.
                    if (!quanomexRequestManagerHandler.cancelled) {
                        quanomexRequestManagerHandler.cancelled = true;
                        // the value is not used; only the field is read
                        DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
                        IoDispatcher dispatchers = IoDispatcher.INSTANCE;
                        CancelAndResetCoroutine unit = new CancelAndResetCoroutine(quanomexRequestManagerHandler, deleteFileCoroutine, null);
                        // Launched on the handler's own scope with IoDispatcher; a kind-1
                        // RequestCallback on the handler runs when the job completes.
                        Job job = CoroutineBuilders.launch(quanomexRequestManagerHandler.scope, dispatchers, null, unit, 2);
                        RequestCallback function = new RequestCallback(1, quanomexRequestManagerHandler);
                        job.invokeOnCompletion(function);
                    }
                } else if (value instanceof FileItem) {
                    ((EventHandler) this.service).send(new ParamSpec("quanomex_delete", new Pair[0]));
                    FileItem fileItem = (FileItem) value;
                    String str = fileItem.id;
                    Intrinsics.checkNotNullParameter(str, "id");
                    String str2 = fileItem.filePath;
                    Intrinsics.checkNotNullParameter(str2, "filePath");
                    // Launched in the view-model scope with the item's id and path, both checked
                    // non-null first.
                    CoroutineBuilders.launch(ViewModelKt.getViewModelScope(archiveListViewModel), null, null, new RemoveProcessedCoroutine(archiveListViewModel, str, str2, null), 3);
                }
                // The selected item's file is deleted whichever removal path ran, and the
                // navigator finishes afterwards.
                FileItem selectedItem = archiveListViewModel.getSelectedItem();
                if (selectedItem != null) {
                    filePath = selectedItem.filePath;
                }
                if (filePath == null) {
                    filePath = "";
                }
                new File(filePath).delete();
                ((ScreenNavigator) this.callback).finish();
                break;
            case 1:
                // service must be a MenuAction; its fileName becomes a RenameAction passed to
                // target before the screen refreshes.
                String str3 = ((ArchiveAction.MenuAction) ((ArchiveAction) this.service)).fileName;
                ((ModelLambda) this.target).invoke(new ArchiveAction.RenameAction(str3));
                ((ScreenNavigator) this.callback).refresh();
                break;
            case 2:
                ((EventHandler) this.service).send(new ParamSpec("cyraro_share_picture", new Pair[0]));
                // The share event is sent first either way; the share itself happens only when the
                // image flow holds an ArchiveFile.
                ArchiveFile archiveFile = (ArchiveFile) ((CyraroDetailsViewModel) this.target).imageState.flow.getValue();
                if (archiveFile != null) {
                    filePath = archiveFile.filePath;
                }
                if (filePath != null) {
                    ((FileShareHelper) this.callback).shareFilePath(filePath);
                    break;
                }
                break;
            default:
                MutableState mutableState = (MutableState) this.service;
                ScreenNavigator screenNavigator = (ScreenNavigator) this.callback;
                // Built before the check but invoked only when the prompt is non-blank and
                // promptFlag is true.
                Function0 actionHandler = new ActionHandler(screenNavigator, 6, mutableState);
                PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) this.target;
                PromptState promptState = ((PaletteChangeBackgroundActionScreenState) paletteChangeBackgroundActionViewModel.uiState.getValue()).promptModeData;
                // A blank prompt or a false flag reloads the stored prompt, clears the flag and
                // syncs the loaded prompt back. For example, a non-blank prompt with the flag
                // false still reloads.
                if (StringsKt.isBlank(promptState.getPrompt()) || !((Boolean) promptState.promptFlag.getValue()).booleanValue()) {
                    String loadPrompt = paletteChangeBackgroundActionViewModel.repository.configRepository.loadPrompt();
                    promptState.setPrompt(loadPrompt);
                    promptState.promptFlag.setValue(Boolean.FALSE);
                    paletteChangeBackgroundActionViewModel.syncPromptWithStore(loadPrompt);
                    break;
                } else {
                    actionHandler.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
