/*
 * Captures the arguments for ScreenComposables.contentSection together with one changed-bit word.
 * Each l call casts the composer to y3.k_2, ORs bit 1 into the stored word and converts it with
 * y3.t_2.a. It then passes the fields to contentSection in constructor order.
 */
package app.palette.background;

import app.drawing.BrushableCallbacks;
import app.drawing.CanvasState;
import app.editor.NamedAction;

/**
 * Composable lambda wrapper for the content section composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.contentSection and delegates to it when invoked.
 */
public final class ContentLambda implements nb.p_2 {

  public final ChangeBackgroundState state;
  public final boolean enabled;
  public final BrushableCallbacks brushCallbacks;
  public final CanvasState canvasState;
  public final androidx.compose.ui.f_2 modifier;
  public final nb.l_2 callback;
  public final NamedAction namedAction;
  /**
   * changed is fixed at construction, so every l call on the same instance derives the same flags.
   */
  public final int changed;

  public ContentLambda(
      ChangeBackgroundState state,
      boolean enabled,
      BrushableCallbacks brushCallbacks,
      CanvasState canvasState,
      androidx.compose.ui.f_2 modifier,
      nb.l_2 callback,
      NamedAction namedAction,
      int changed) {
    this.state = state;
    this.enabled = enabled;
    this.brushCallbacks = brushCallbacks;
    this.canvasState = canvasState;
    this.modifier = modifier;
    this.callback = callback;
    this.namedAction = namedAction;
    this.changed = changed;
  }

  @Override
  public Object l(Object composerArg, Object changedArg) {
    // A composer that is not a y3.k_2 throws ClassCastException here, before contentSection is
    // reached.
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);

    // Delegate to ScreenComposables.contentSection
    ScreenComposables.contentSection(
        this.state,
        this.enabled,
        this.brushCallbacks,
        this.canvasState,
        this.modifier,
        this.callback,
        this.namedAction,
        composer,
        flags);

    return Za.z_2.a;
  }
}
