/*
 * Behaves exactly like FloatPairSetter: each invoke writes the scale and angle of its first
 * argument, a VoiceRecordingCircleAnimation, into the two float states and ignores the second
 * argument.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

public final class FloatPairSetterAlt implements Function2 {
   public final MutableFloatState angleState;
   public final MutableFloatState scaleState;

   /**
    * The parameter order (scale, then angle) differs from the field declaration order; callers
    * must pass the scale state first.
    */
   public FloatPairSetterAlt(MutableFloatState scaleState, MutableFloatState angleState) {
      super();
      this.scaleState = scaleState;
      this.angleState = angleState;
   }

   @Override
   public final Object invoke(Object current, Object other) {
      // Scale is written before angle, so an observer may see the new scale together with the old
      // angle between these two writes.
      float value = ((VoiceRecordingCircleAnimation)current).getScale();
      this.scaleState.setFloatValue(value);
      value = ((VoiceRecordingCircleAnimation)current).getAngle();
      this.angleState.setFloatValue(value);
      return Unit.INSTANCE;
   }
}
