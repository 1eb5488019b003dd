/*
 * Acts on a DeleteConfirmation sheet according to its source. For the first source it deletes the
 * image file, starts ResetActiveStateCoroutine in the view model's scope and runs
 * dispatchingCallback. For the second it reports false to resultCallback. Either way it then
 * clears the view model's save state and hides the navigator. Any other source throws before
 * reaching that cleanup.
 */
package app.palette.background;

import app.ui.download.DispatchingCallback;
import bottomsheet.ScreenNavigator;

import java.io.File;

/** Handles the result chosen on the delete confirmation sheet. */
public final class DeleteFileAction implements nb.l_2 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final DispatchingCallback dispatchingCallback;
  public final nb.l_2 resultCallback;
  public final ScreenNavigator navigator;

  public DeleteFileAction(
      PaletteChangeBackgroundStartViewModel viewModel,
      DispatchingCallback dispatchingCallback,
      nb.l_2 resultCallback,
      ScreenNavigator navigator) {
    this.viewModel = viewModel;
    this.dispatchingCallback = dispatchingCallback;
    this.resultCallback = resultCallback;
    this.navigator = navigator;
  }

  @Override
  public Object invoke(Object obj) {
    SheetType.DeleteConfirmation deleteConfirmation = (SheetType.DeleteConfirmation) obj;
    ob.l_2.f(deleteConfirmation, "sheet");

    // Branching on ordinal ties this code to the declaration order of the source enum, so
    // reordering its constants changes which branch runs.
    int ordinal = deleteConfirmation.source.ordinal();
    PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel =
        this.viewModel;
    if (ordinal == 0) {
      try {
        // A false return from delete is not checked; anything thrown is caught and given to
        // Za.m_2.a, so the reset and callback still run.
        new File(deleteConfirmation.imagePath).delete();
      } catch (Throwable th) {
        Za.m_2.a(th);
      }

      C5.a_2 scope = androidx.lifecycle.S_2.a(paletteChangeBackgroundStartViewModel);
      Mb.c_2 dispatcher = Fb.X_2.a;
      Fb.e_2.c(
          scope,
          Mb.b_2.c,
          null,
          new ResetActiveStateCoroutine(
              paletteChangeBackgroundStartViewModel, null),
          2);
      this.dispatchingCallback.invoke();
    } else if (ordinal == 1) {
      nb.l_2 function1 = this.resultCallback;
      function1.invoke(Boolean.FALSE);
    } else {
      throw new Fb.u_2();
    }
    // This runs only after one of the two handled branches, because the else branch throws first.
    paletteChangeBackgroundStartViewModel.fileSaveStateManager.clear();
    this.navigator.hide();
    return Za.z_2.a;
  }
}
