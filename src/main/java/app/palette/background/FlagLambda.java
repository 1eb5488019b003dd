package app.palette.background;

/**
 * Composable lambda wrapper for the ViewModel screen composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.viewModelScreen and delegates to it when invoked.
 */
public final class FlagLambda implements kotlin.jvm.functions.Function2 {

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
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Integer) changedArg).intValue();

    // Update changed flags and delegate to ScreenComposables.viewModelScreen
    ScreenComposables.viewModelScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);

    return kotlin.Unit.INSTANCE;
  }
}
