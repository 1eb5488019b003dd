package app.palette.background;

import android.content.Context;

import app.files.SaveResult;
import app.melririx.newaudio.CallbackDispatcher;
import snackbar.SnackbarHelper;
import w3.S1_2;

import java.io.File;

/**
 * Saves the current palette file and, on success, clears the save state and shows a message.
 */
public final class ExportFileAction implements nb.a_2 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final S1_2 screenState;
  public final Kb.c_2 scope;
  public final Context context;

  public ExportFileAction(
      PaletteChangeBackgroundStartViewModel viewModel, S1_2 screenState, Kb.c_2 scope, Context context) {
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
            kb.f_2.P(new File(str)))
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
          this.screenState.b,
          this.scope,
          this.context.getString(2131690017));
    }
    return Za.z_2.a;
  }
}
