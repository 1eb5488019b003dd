/*
 * Holds the arguments of one VoiceRecordingIndicator call so that Compose can run that call again
 * as a restart lambda taking a composer and a changed-bits value. The boxed invoke unboxes its
 * second argument and forwards to the typed overload, which replays the stored values.
 */
package app.recording;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanComposableCallback implements Function2 {
   public final boolean active;
   public final int level;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int flags;

   public BooleanComposableCallback(boolean active, int level, Function0 onClick, Modifier modifier, int flags) {
      this.active = active;
      this.level = level;
      this.onClick = onClick;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be a Number; anything else fails with ClassCastException before
      // the indicator runs.
      return this.invoke((Composer)composer, ((Number)changed).intValue());
   }

   public final Object invoke(Composer composer, int changed) {
      boolean active = this.active;
      int level = this.level;
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      // The incoming changed argument is not used: the stored flags, with bit 0 set, go through
      // updateChangedFlags, and that result becomes the changed value passed on.
      changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      VoiceRecordingIndicatorKt.VoiceRecordingIndicator(active, level, onClick, modifier, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
