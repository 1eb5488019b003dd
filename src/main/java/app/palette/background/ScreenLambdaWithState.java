package app.palette.background;

import app.brush.ui.DispatchAction;
import app.drawing.CanvasState;

/**
 * Composable lambda wrapper for the animated panel composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.animatedPanel and delegates to it when invoked.
 */
public final class ScreenLambdaWithState implements nb.p_2 {

  public final ChangeBackgroundState state;
  public final CanvasState canvasState;
  public final DispatchAction dispatchAction;
  public final nb.a_2 action;
  public final androidx.compose.ui.f_2 modifier;
  public final int changed;

  public ScreenLambdaWithState(
      ChangeBackgroundState state,
      CanvasState canvasState,
      DispatchAction dispatchAction,
      nb.a_2 action,
      androidx.compose.ui.f_2 modifier,
      int changed) {
    this.state = state;
    this.canvasState = canvasState;
    this.dispatchAction = dispatchAction;
    this.action = action;
    this.modifier = modifier;
    this.changed = changed;
  }

  /**
   * The second argument must be a Number and its value is ignored. Only the captured changed
   * value, with its low bit set, reaches animatedPanel. Its arguments are positional, so their
   * order must match its parameters.
   */
  @Override
  public Object l(Object composerArg, Object changedArg) {
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);

    // Delegate to ScreenComposables.animatedPanel
    ScreenComposables.animatedPanel(this.state, this.canvasState, this.dispatchAction, this.action, this.modifier, composer, flags);

    return Za.z_2.a;
  }
}
