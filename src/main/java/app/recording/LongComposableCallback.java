/*
 * Holds the arguments of one InlineIconText call and replays them when Compose invokes this object
 * as a restart lambda. The boxed invoke unboxes the changed value and forwards to the typed
 * overload, which reuses the captured icon, style and long value.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LongComposableCallback implements Function2 {
   public final long value;
   public final int icon;
   public final TextStyle style;
   public final int flags;

   /**
    * Parameters arrive as icon, style, value, flags, in an order that differs from the field
    * declarations.
    */
   public LongComposableCallback(int icon, TextStyle style, long value, int flags) {
      this.icon = icon;
      this.style = style;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return this.invoke((Composer)composer, ((Number)changed).intValue());
   }

   public final Object invoke(Composer composer, int changed) {
      int icon = this.icon;
      TextStyle style = this.style;
      long value = this.value;
      // The changed argument is overwritten: the stored flags, with bit 0 set, go through
      // updateChangedFlags before the call.
      changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      InlineIconTextKt.InlineIconText(icon, style, value, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
