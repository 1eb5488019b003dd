package app.palette.background;

/**
 * Composable lambda wrapper for the option row.
 *
 * <p>This class wraps the parameters for ScreenComposables.optionRow and delegates to it when invoked.
 */
public final class SimpleScreenLambda implements kotlin.jvm.functions.Function2 {

  public final RequestError requestError;
  public final androidx.compose.ui.Modifier modifier;
  public final kotlin.jvm.functions.Function0 action;
  public final int changed;

  public SimpleScreenLambda(RequestError requestError, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, int changed) {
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
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

    // Delegate to ScreenComposables.optionRow
    ScreenComposables.optionRow(this.requestError, this.modifier, this.action, composer, flags);

    return kotlin.Unit.INSTANCE;
  }
}
