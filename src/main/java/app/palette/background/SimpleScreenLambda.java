package app.palette.background;

/**
 * Composable lambda wrapper for the option row.
 *
 * <p>This class wraps the parameters for ScreenComposables.optionRow and delegates to it when invoked.
 */
public final class SimpleScreenLambda implements nb.p_2 {

  public final RequestError requestError;
  public final androidx.compose.ui.f_2 modifier;
  public final nb.a_2 action;
  public final int changed;

  public SimpleScreenLambda(RequestError requestError, androidx.compose.ui.f_2 modifier, nb.a_2 action, int changed) {
    this.requestError = requestError;
    this.modifier = modifier;
    this.action = action;
    this.changed = changed;
  }

  /**
   * The second argument must be a Number and its value is ignored. The captured changed value,
   * with its low bit set, is passed on instead.
   */
  @Override
  public Object l(Object composerArg, Object changedArg) {
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);

    // Delegate to ScreenComposables.optionRow
    ScreenComposables.optionRow(this.requestError, this.modifier, this.action, composer, flags);

    return Za.z_2.a;
  }
}
