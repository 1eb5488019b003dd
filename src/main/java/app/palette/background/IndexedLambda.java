package app.palette.background;

/**
 * Composable lambda wrapper for the timed effect composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.timedEffect and delegates to it when invoked.
 */
public final class IndexedLambda implements nb.p_2 {

  public final int index;
  public final nb.l_2 content;
  public final int changed;

  public IndexedLambda(int index, nb.l_2 content, int changed) {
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
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Integer) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);

    // Delegate to ScreenComposables.timedEffect
    ScreenComposables.timedEffect(this.index, flags, this.content, composer);

    return Za.z_2.a;
  }
}
