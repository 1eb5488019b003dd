/*
 * Captures the view model, two function callbacks, a ParamCallback, a DispatchingCallback, an
 * action and one changed-bit word. Each l call casts the composer to y3.k_2 and ORs bit 1 into the
 * word before converting it with y3.t_2.a. It forwards the fields in that order to
 * ScreenComposables.buildScreen.
 */
package app.palette.background;

import app.ui.download.DispatchingCallback;
import archive.detail.ParamCallback;

/**
 * Composable lambda wrapper for the screen builder composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.buildScreen and delegates to it when invoked.
 */
public final class ListLambda implements nb.p_2 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  /**
   * firstCallback and secondCallback are both nb.l_2 and reach buildScreen by position, so
   * swapping them compiles unnoticed.
   */
  public final nb.l_2 firstCallback;
  public final ParamCallback paramCallback;
  public final DispatchingCallback dispatchingCallback;
  public final nb.a_2 action;
  public final nb.l_2 secondCallback;
  public final int changed;

  public ListLambda(
      PaletteChangeBackgroundStartViewModel viewModel,
      nb.l_2 firstCallback,
      ParamCallback paramCallback,
      DispatchingCallback dispatchingCallback,
      nb.a_2 action,
      nb.l_2 secondCallback,
      int changed) {
    this.viewModel = viewModel;
    this.firstCallback = firstCallback;
    this.paramCallback = paramCallback;
    this.dispatchingCallback = dispatchingCallback;
    this.action = action;
    this.secondCallback = secondCallback;
    this.changed = changed;
  }

  @Override
  public Object l(Object composerArg, Object changedArg) {
    // Any composer other than a y3.k_2 fails this cast before buildScreen is called.
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);

    // Delegate to ScreenComposables.buildScreen
    ScreenComposables.buildScreen(
        this.viewModel,
        this.firstCallback,
        this.paramCallback,
        this.dispatchingCallback,
        this.action,
        this.secondCallback,
        composer,
        flags);

    return Za.z_2.a;
  }
}
