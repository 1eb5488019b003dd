/*
 * Keeps every argument of ArchiveDetailScreenKt.ArchiveDetailHeader except the composer.
 * invoke(composer, changed) can then call it again with the same values, the composer it is given
 * and flags derived from the stored $changed.
 */
package archive.detail;

import app.ui.screen.VoicePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarRenderer implements Function2 {
  public final androidx.compose.ui.f_2 modifier;

  public final VoicePlayer screenState;

  public final int variant;

  public final boolean hasData;

  public final ShareOrDeleteAction localContentResolver;

  /**
   * Flag bits captured with the call; invoke sets bit 0 on a copy and never changes this field.
   */
  public final int $changed;

  public ToolbarRenderer(
    androidx.compose.ui.f_2 modifier ,
    VoicePlayer screenState ,
    int variant,
    boolean hasData,
    ShareOrDeleteAction localContentResolver,
    int $changed
  ) {
    this.modifier = modifier;
    this.screenState = screenState;
    this.variant = variant;
    this.hasData = hasData;
    this.localContentResolver = localContentResolver;
    this.$changed = $changed;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The composer must be a y3.k_2 or this cast throws.
    y3.k_2 composerArg = (y3.k_2) composer;
    ((Integer) changed).getClass();
    // Example: a stored $changed of 4 becomes 4 | 1 = 5 before y3.t_2.a, and the header receives
    // its result as the flags.
    int updatedChanged = y3.t_2.a(this.$changed | 1);
    ShareOrDeleteAction localContentResolver = this.localContentResolver;
    ArchiveDetailScreenKt.ArchiveDetailHeader(
      this.modifier,
      this.screenState,
      this.variant,
      this.hasData,
      localContentResolver,
      composerArg, updatedChanged
    );
    return Unit.INSTANCE;
  }
}
