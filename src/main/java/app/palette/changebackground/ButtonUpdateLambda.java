/*
 * Captures the arguments of one PaletteScreenKt.ColorOptionRow call so that call can be run again
 * later from only a Composer and an int. The Object overload unboxes its arguments and delegates
 * to the typed overload, which passes the stored values through unchanged, followed by freshly
 * computed flags.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonUpdateLambda implements Function2 {
   public final ImageItem first;
   public final ImageItem second;
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0 onClick;
   public final int changed;

   public ButtonUpdateLambda(ImageItem first, ImageItem second, boolean enabled, Modifier modifier, Function0 onClick, int changed) {
      this.first = first;
      this.second = second;
      this.enabled = enabled;
      this.modifier = modifier;
      this.onClick = onClick;
      this.changed = changed;
   }

   /**
    * p1 must be a Composer and p2 an Integer; anything else fails on the cast, and a null p2 fails
    * on unboxing.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The incoming flags are discarded; changed 6 becomes 7 before ComposerUtils.changedFlagsOf,
      // and changed 7 stays 7.
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      ImageItem first = this.first;
      ImageItem second = this.second;
      boolean enabled = this.enabled;
      Modifier modifier = this.modifier;
      Function0 onClick = this.onClick;
      PaletteScreenKt.ColorOptionRow(first,second, enabled, modifier, onClick, composer, flags);
   }
}
