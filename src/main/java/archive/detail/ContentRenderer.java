/*
 * Stores every argument of ArchiveDetailScreenKt.ArchiveDetailContent except the composer.
 * invoke(composer, changed) can then call it again with the same nine values, the composer it is
 * given and flags derived from the stored $changed.
 */
package archive.detail;

import app.ui.actions.ClearAction;
import app.ui.download.MenuActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
  public final androidx.compose.ui.f_2 modifier;

  public final String text;

  public final boolean hasData;

  public final boolean enabled;

  public final ClearAction onClear;

  public final MenuActionHandler onCopy;

  public final Function0 onClick;

  public final G2.b_2 resources;

  public final int variant;

  /**
   * Flag bits captured with the call; invoke sets bit 0 before passing them on.
   */
  public final int $changed;

  public ContentRenderer(androidx.compose.ui.f_2 modifier, String text, boolean hasData, boolean enabled, ClearAction onClear, MenuActionHandler onCopy, Function0 onClick, G2.b_2 resources, int variant, int $changed) {
    this.modifier = modifier;
    this.text = text;
    this.hasData = hasData;
    this.enabled = enabled;
    this.onClear = onClear;
    this.onCopy = onCopy;
    this.onClick = onClick;
    this.resources = resources;
    this.variant = variant;
    this.$changed = $changed;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The composer is cast to y3.k_2; any other type throws here.
    y3.k_2 composerArg = (y3.k_2) composer;
    ((Integer) changed).getClass();
    // Example: a stored $changed of 6 becomes 6 | 1 = 7 before y3.t_2.a, and ArchiveDetailContent
    // receives its result as the flags.
    int updatedChanged = y3.t_2.a(this.$changed | 1);
    ArchiveDetailScreenKt.ArchiveDetailContent(
      this.modifier ,
      this.text ,
      this.hasData ,
      this.enabled,
      this.onClear , 
      this.onCopy ,
      this.onClick , 
      this.resources ,
      this.variant ,
      composerArg, updatedChanged
    );
    return Unit.INSTANCE;
  }
}
