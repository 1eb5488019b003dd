package app.palette.background;

/**
 * Composable lambda wrapper for the timed effect composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.timedEffect and delegates to it when invoked.
 */
public final class IndexedLambda implements kotlin.jvm.functions.Function2 {

  public final int index;
  public final kotlin.jvm.functions.Function1 content;
  public final int changed;

  public IndexedLambda(int index, kotlin.jvm.functions.Function1 content, int changed) {
    this.index = index;
    this.content = content;
    this.changed = changed;
  }

  /**
   * The second argument is cast to Integer, so any other Number type fails. Note that timedEffect
   * takes the flags before content.
   */
  @Override
  public Object l(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Integer) changedArg).intValue();

    // Update changed flags
    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

    // Delegate to ScreenComposables.timedEffect
    ScreenComposables.timedEffect(this.index, flags, this.content, composer);

    return kotlin.Unit.INSTANCE;
  }
}
