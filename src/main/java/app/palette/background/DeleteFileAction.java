package app.palette.background;

import app.ui.download.DispatchingCallback;
import bottomsheet.ViraBottomSheetState;

import java.io.File;

/** Handles the result chosen on the delete confirmation sheet. */
public final class DeleteFileAction implements kotlin.jvm.functions.Function1 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final DispatchingCallback dispatchingCallback;
  public final kotlin.jvm.functions.Function1 resultCallback;
  public final ViraBottomSheetState navigator;

  public DeleteFileAction(
      PaletteChangeBackgroundStartViewModel viewModel,
      DispatchingCallback dispatchingCallback,
      kotlin.jvm.functions.Function1 resultCallback,
      ViraBottomSheetState navigator) {
    this.viewModel = viewModel;
    this.dispatchingCallback = dispatchingCallback;
    this.resultCallback = resultCallback;
    this.navigator = navigator;
  }

  /**
   * obj must be a SheetType.DeleteConfirmation, or the cast throws.
   */
  @Override
  public Object invoke(Object obj) {
    SheetType.DeleteConfirmation deleteConfirmation = (SheetType.DeleteConfirmation) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteConfirmation, "sheet");

    // The branch depends on the source's ordinal. 0 deletes the file, resets the view model state
    // and invokes the callback. 1 reports false. Any other value throws, so a new source constant
    // needs its own branch here.
    int ordinal = deleteConfirmation.source.ordinal();
    PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel =
        this.viewModel;
    if (ordinal == 0) {
      try {
        // A failed delete only returns false; the result is ignored. Only exceptions reach the
        // catch.
        new File(deleteConfirmation.imagePath).delete();
      } catch (Throwable th) {
        kotlin.ResultKt.createFailure(th);
      }

      kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(paletteChangeBackgroundStartViewModel);
      kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
      kotlinx.coroutines.BuildersKt.launch(
          scope,
          kotlinx.coroutines.Dispatchers.getIO(),
          kotlinx.coroutines.CoroutineStart.DEFAULT,
          new ResetActiveStateCoroutine(
              paletteChangeBackgroundStartViewModel, null));
      this.dispatchingCallback.invoke();
    } else if (ordinal == 1) {
      kotlin.jvm.functions.Function1 function1 = this.resultCallback;
      function1.invoke(Boolean.FALSE);
    } else {
      throw new kotlin.NoWhenBranchMatchedException();
    }
    // Runs after either handled branch, but not after the throw.
    paletteChangeBackgroundStartViewModel.fileSaveStateManager.clear();
    this.navigator.hide();
    return kotlin.Unit.INSTANCE;
  }
}
