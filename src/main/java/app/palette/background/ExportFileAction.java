/*
 * Saves the file at path through the view model's storage helper. The saved name is the path's
 * file name without its extension. A failure launches a coroutine in the view model's scope to
 * show the failure. A success deactivates the file save state and then shows a short saved
 * message.
 */
package app.palette.background;

import ai.ralrevia.app.R;
import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.lifecycle.ViewModelKt;
import app.files.SaveResult;
import app.ui3.HelperFunctionKt;
import kotlin.io.FilesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Saves the palette file at path to the device's downloads and, on success, clears the save state
 * and shows a message.
 */
public final class ExportFileAction implements kotlin.jvm.functions.Function0<Object> {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final SnackbarHostState screenState;
  public final CoroutineScope scope;
  public final Context context;
  public final String path;

  public ExportFileAction(
      PaletteChangeBackgroundStartViewModel viewModel, SnackbarHostState screenState, CoroutineScope scope, Context context, String path) {
    this.viewModel = viewModel;
    this.screenState = screenState;
    this.scope = scope;
    this.context = context;
    this.path = path;
  }

  @Override
  public Object invoke() {
    PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel =
        this.viewModel;
    // The path is used both as the file path and, without its extension, as the saved name.
    String str = this.path;
    SaveResult observeTicket =
            paletteChangeBackgroundStartViewModel.getStorageHelper().saveFile(
            str,
            FilesKt.getNameWithoutExtension(new File(str)))
        .onFailure(failure -> {
            // The failure message runs in the view model's scope with an empty context and default
            // start, not in the captured scope field.
            BuildersKt.launch(ViewModelKt.getViewModelScope(paletteChangeBackgroundStartViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (launched, continuation) -> SaveItemCoroutineKt.showSaveFailure(paletteChangeBackgroundStartViewModel, failure, continuation));
            return kotlin.Unit.INSTANCE;
        });

    // Both steps require isSuccess, so after a failed save the save state stays active and no
    // saved message appears.
    if (observeTicket.isSuccess()) {
      paletteChangeBackgroundStartViewModel.getFileSaveStateManager().deactivate();
    }

    // This runs after deactivation, so the message is queued only once the save state has been
    // cleared.
    if (observeTicket.isSuccess()) {
      HelperFunctionKt.showShortMessage(
          this.screenState,
          this.scope,
          this.context.getString(R.string.v2_file_saved));
    }
    return kotlin.Unit.INSTANCE;
  }
}
