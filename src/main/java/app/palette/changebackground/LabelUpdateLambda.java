/*
 * Re-issues a PaletteScreenKt.CountEffect call from a stored count, content function and changed
 * value when invoked as a Function2 of a Composer and an Integer.
 */
package app.palette.changebackground;

import app.state3.Composer;
import app.state3.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelUpdateLambda implements Function2 {
   public final int count;
   public final Function1 content;
   public final int changed;

   public LabelUpdateLambda(int count, Function1 content, int changed) {
      this.count = count;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer changedFlags = (Composer)p1;
      this.invoke(changedFlags, ((Integer)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      flags = ComposerUtils.changedFlagsOf(this.changed | 1);
      // CountEffect takes the flags before the content function and the Composer last, so this
      // order must track its signature.
      PaletteScreenKt.CountEffect(this.count, flags, content ,composer);
   }
}
