package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import s4.E_2;
import androidx.compose.runtime.Composer;
import app.state3.t_2;

/**
 * Restart lambda for InlineIconText holding icon, style and value until recomposition.
 */
public final class LongComposableCallback implements Function2 {
   public final long value;
   public final int icon;
   public final E_2 style;
   public final int flags;

   public LongComposableCallback(int icon, E_2 style, long value, int flags) {
      this.icon = icon;
      this.style = style;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return (Object)this.invoke((Composer)composer, ((Number)changed).intValue());
   }

   public final Object invoke(Composer composer, int changed) {
      int icon = this.icon;
      E_2 style = this.style;
      long value = this.value;
      // The changed argument is not used; the stored flags with bit 1 set are passed on.
      changed = t_2.a(this.flags | 1);
      InlineIconTextKt.InlineIconText(icon, style, value, composer, changed);
      return Unit.INSTANCE;
   }
}
