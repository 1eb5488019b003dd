/*
 * Holds a PromptState, singleLine and enabled flags, a Modifier and three handler objects, and
 * replays PaletteScreenKt.ColorEditorSection with them when invoked as a Function2. The untyped
 * invoke casts its Composer and unboxes its Integer. The typed invoke then passes every field in
 * constructor order, followed by the Composer and flags.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.actions.ActionDispatcher3;
import app.ui.actions.ActionTask;
import app.ui.download.SwitchingCallbackD;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldUpdateLambda implements Function2 {
   public final PromptState text;
   public final boolean singleLine;
   public final boolean enabled;
   public final Modifier modifier;

   public final SwitchingCallbackD colors;
   public final ActionTask keyboard;
   public final ActionDispatcher3 interaction;
   public final int changed;

   public TextFieldUpdateLambda(PromptState text, boolean singleLine, boolean enabled, Modifier modifier, SwitchingCallbackD colors, ActionTask keyboard, ActionDispatcher3 interaction, int changed) {
      this.text = text;
      this.singleLine = singleLine;
      this.enabled = enabled;
      this.modifier = modifier;
      this.colors = colors;
      this.keyboard = keyboard;
      this.interaction = interaction;
      this.changed = changed;
   }

   /**
    * Returns Unit.INSTANCE once the typed invoke has finished.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // Flags are recomputed from the stored value, not taken from the caller: changed 12 becomes
      // 13 before changedFlagsOf.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      PromptState text = this.text;
      boolean singleLine = this.singleLine;
      boolean enabled = this.enabled;
      Modifier modifier = this.modifier;
      SwitchingCallbackD colors = this.colors;
      ActionTask keyboard = this.keyboard;
      ActionDispatcher3 interaction = this.interaction;
      PaletteScreenKt.ColorEditorSection(text,singleLine, enabled, modifier,  colors,  keyboard,
              interaction, composer, flags);
   }
}
