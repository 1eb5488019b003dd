package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for ClickableLabel that replays the captured arguments.
 */
public final class StringComposableCallback implements Function2 {
   public final Function0 onClick;
   public final String text;
   public final TextStyle style;
   public final int flags;

   public StringComposableCallback(String text, TextStyle style, Function0 onClick, int flags) {
      this.text = text;
      this.style = style;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return (Object)this.invoke((Composer)composer, ((Number)changed).intValue());
   }

   public final Object invoke(Composer composer, int changed) {
      // The incoming changed value is replaced by the stored flags with bit 1 set.
      changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      RecordingWidgetsKt.ClickableLabel(this.text, this.style, this.onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
