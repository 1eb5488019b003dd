/*
 * Replays a ClickableLabel call with the captured text, style and click handler whenever Compose
 * invokes this object with a composer and changed bits.
 */
package app.recording;

import Za.Unit;
import nb.Function0;
import nb.Function2;
import s4.E_2;
import app.state3.Composer;
import app.state3.t_2;

public final class StringComposableCallback implements Function2 {
   public final Function0 onClick;
   public final String text;
   public final E_2 style;
   public final int flags;

   public StringComposableCallback(String text, E_2 style, Function0 onClick, int flags) {
      this.text = text;
      this.style = style;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be a Number; it is unboxed and then discarded by the typed
      // overload.
      return (Object)this.invoke((Composer)composer, ((Number)changed).intValue());
   }

   public final Object invoke(Composer composer, int changed) {
      // The stored flags, with bit 0 set, pass through t_2.a and replace the incoming changed
      // value.
      changed = t_2.a(this.flags | 1);
      RecordingWidgetsKt.ClickableLabel(this.text, this.style, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
