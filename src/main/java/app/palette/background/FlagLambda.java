package app.palette.background;

/**
 * Composable lambda wrapper for the ViewModel screen composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.viewModelScreen and delegates to it when invoked.
 */
public final class FlagLambda implements nb.p_2 {

  public final int changed;

  public FlagLambda(int changed) {
    this.changed = changed;
  }

  /**
   * The second argument is cast to Integer, so any other Number type fails. Only the captured
   * changed value, with its low bit set, is passed on.
   */
  @Override
  public Object l(Object composerArg, Object changedArg) {
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Integer) changedArg).intValue();

    // Update changed flags and delegate to ScreenComposables.viewModelScreen
    ScreenComposables.viewModelScreen(y3.t_2.a(this.changed | 1), composer);

    return Za.z_2.a;
  }
}
