/*
 * Holds every argument of one ArchiveDetailInput call so that call can be replayed later through a
 * two-argument function interface. The constructor captures the input state, modifier, text,
 * handlers, style, limit, enabled flag, options and a changed mask, and invoke passes them on
 * unchanged with the composer it receives. The fields are final and only set in the constructor,
 * so every replay uses the same argument set.
 */
package archive.detail;

import androidx.compose.ui.Modifier;
import app.melririx.newaudio.MultiStepHandler;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.screen.VoicePlayer;
import core.Unit;
import functions.Function2;
import style.TextAppearance;
import text.TextInputState;

// Composable lambda that forwards its captured arguments to ArchiveDetailInput.
public final class ArchiveTextComposable implements Function2 {
   /**
    * Captured arguments, stored in the exact order in which invoke passes them to
    * ArchiveDetailInput.
    */
   public final TextInputState inputState;
   public final Modifier modifier;
   public final String text;
   public final MultiStepHandler multiStepHandler;
   public final VoicePlayer voicePlayer;
   public final TextAppearance textAppearance;
   public final int limit;
   public final boolean enabled;
   public final InputOptions options;
   /**
    * Changed mask captured with the arguments; invoke adjusts it before each replay.
    */
   public final int changed;

   public ArchiveTextComposable(TextInputState inputState, Modifier modifier, String text, MultiStepHandler multiStepHandler, VoicePlayer voicePlayer, TextAppearance textAppearance, int limit, boolean enabled, InputOptions options, int changed) {
      this.inputState = inputState;
      this.modifier = modifier;
      this.text = text;
      this.multiStepHandler = multiStepHandler;
      this.voicePlayer = voicePlayer;
      this.textAppearance = textAppearance;
      this.limit = limit;
      this.enabled = enabled;
      this.options = options;
      this.changed = changed;
   }

   /**
    * Gets its composer from the first argument; the second argument must be a Number, or the cast
    * throws ClassCastException.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORs 1 into the captured mask before updateChangedFlags, so bit 0 is set on every replay;
      // for example a captured 6 becomes 7.
      int updatedChanged = ComposerUtils.updateChangedFlags(this.changed | 1);
      ArchiveDetailScreenKt.ArchiveDetailInput(this.inputState, this.modifier, this.text, this.multiStepHandler, this.voicePlayer, this.textAppearance, this.limit, this.enabled, this.options, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
