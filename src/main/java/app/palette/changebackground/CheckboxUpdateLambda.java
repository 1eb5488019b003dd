/*
 * Stores a PromptState, modifier, checked flag and three handler objects with a changed int, and
 * replays PaletteScreenKt.ColorInputFields with them when invoked as a Function2. The untyped
 * invoke casts the Composer and unboxes the Integer. The typed invoke then copies each field to a
 * local and passes them in constructor order, Composer and flags last.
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

public final class CheckboxUpdateLambda implements Function2 {
   public final PromptState label;
   public final Modifier modifier;
   public final boolean checked;

   public final SwitchingCallbackD colors;
   public final ActionTask shape;
   public final ActionDispatcher3 onCheckedChange;
   public final int changed;

   public CheckboxUpdateLambda(PromptState label, Modifier modifier, boolean checked, SwitchingCallbackD colors, ActionTask shape, ActionDispatcher3 onCheckedChange, int changed) {
      this.label = label;
      this.modifier = modifier;
      this.checked = checked;
      this.colors = colors;
      this.shape = shape;
      this.onCheckedChange = onCheckedChange;
      this.changed = changed;
   }

   /**
    * Always returns Unit.INSTANCE because Function2 must yield an Object.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The flags argument is overwritten; the value handed on is changedFlagsOf(changed | 1), so
      // changed 4 gives input 5, while changed 5 stays 5.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      PromptState label = this.label;
      Modifier modifier = this.modifier;
      boolean checked = this.checked;
      SwitchingCallbackD colors = this.colors;
      ActionTask shape = this.shape;
      ActionDispatcher3 onCheckedChange = this.onCheckedChange;
      PaletteScreenKt.ColorInputFields(label, modifier, checked,  colors,  shape,  onCheckedChange,
               composer, flags);
   }
}
