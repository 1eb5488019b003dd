package app.palette.background;

import android.content.Context;

import app.files.SaveResult;
import app.melririx.newaudio.CallbackDispatcher;
import snackbar.SnackbarHelper;
import androidx.compose.material.ScaffoldState;

import java.io.File;

/**
 * Saves the current palette file and, on success, clears the save state and shows a message.
 */
public final class ExportFileAction implements kotlin.jvm.functions.Function0 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final ScaffoldState screenState;
  public final kotlinx.coroutines.CoroutineScope scope;
  public final Context context;

  public ExportFileAction(
      PaletteChangeBackgroundStartViewModel viewModel, ScaffoldState screenState, kotlinx.coroutines.CoroutineScope scope, Context context) {
    this.viewModel = viewModel;
    this.screenState = screenState;
    this.scope = scope;
    this.context = context;
  }

  @Override
  public Object invoke() {
    PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel =
        this.viewModel;
    // paletteId is used both as the save key and as the file path.
    String str = paletteChangeBackgroundStartViewModel.paletteId;
    SaveResult observeTicket =
            paletteChangeBackgroundStartViewModel.storageHelper.saveFile(
            str,
            kotlin.io.FilesKt.readBytes(new File(str)))
        .onFailure(
            new CallbackDispatcher(
                13, paletteChangeBackgroundStartViewModel));

    // On failure, nothing is cleared and no message is shown; the failure goes to the onFailure
    // handler.
    if (observeTicket.isSuccess()) {
      paletteChangeBackgroundStartViewModel.fileSaveStateManager.clear();
    }

    if (observeTicket.isSuccess()) {
      SnackbarHelper.show(
          this.screenState.getSnackbarHostState(),
          this.scope,
          this.context.getString(2131690017));
    }
    return kotlin.Unit.INSTANCE;
  }
}
