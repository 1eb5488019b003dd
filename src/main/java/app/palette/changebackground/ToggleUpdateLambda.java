/*
 * Replays PaletteScreenKt.ActionButton from a stored int value, modifier, two booleans, an
 * elevation float, a Function0 and two ints. Only changed is run through
 * ComposerUtils.changedFlagsOf. The field changedFlags is passed on unchanged as a final extra
 * argument.
 */
package app.palette.changebackground;

import androidx.compose.ui.Modifier;
import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleUpdateLambda implements Function2 {
   public final int value;

   public final Modifier modifier;
   public final boolean enabled;
   public final boolean checked;
   public final float elevation;
   public final Function0 onCheckedChange;
   public final int changed;
   public final int changedFlags;

   public ToggleUpdateLambda(int value, Modifier modifier, boolean enabled, boolean checked, float elevation, Function0 onCheckedChange, int changed, int changedFlags) {
      this.value = value;
      this.modifier = modifier;
      this.enabled = enabled;
      this.checked = checked;
      this.elevation = elevation;
      this.onCheckedChange = onCheckedChange;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   /**
    * p1 must be a Composer and p2 a non-null Integer, or the cast or unboxing throws.
    */
   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   /**
    * The Composer arrives in the parameter named changedFlags, not the field of that name. The
    * field goes to ActionButton as extraFlags, after the flags; for example changed 8 becomes 9
    * before changedFlagsOf, while a field value of 0 is sent as 0.
    */
   public final void invoke(Composer changedFlags, int flags) {
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      int extraFlags = this.changedFlags;
      PaletteScreenKt.ActionButton(value, modifier, enabled, checked, elevation, onCheckedChange, changedFlags, flags, extraFlags);
   }
}
