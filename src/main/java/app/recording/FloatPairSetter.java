/*
 * Copies the current scale and angle of a VoiceRecordingCircleAnimation value into two mutable
 * float states, so that composables reading those states see the new values. The second invoke
 * argument is ignored.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableFloatState;

public final class FloatPairSetter implements Function2 {
   public final MutableFloatState angleState;
   public final MutableFloatState scaleState;

   /**
    * Scale comes first and angle second; a call site that swaps its arguments would swap the two
    * states without any error.
    */
   public FloatPairSetter(MutableFloatState scaleState, MutableFloatState angleState) {
      super();
      this.scaleState = scaleState;
      this.angleState = angleState;
   }

   @Override
   public final Object invoke(Object current, Object other) {
      // The first argument must be a VoiceRecordingCircleAnimation, otherwise this cast throws.
      float value = ((VoiceRecordingCircleAnimation)current).getScale();
      this.scaleState.setFloatValue(value);
      value = ((VoiceRecordingCircleAnimation)current).getAngle();
      this.angleState.setFloatValue(value);
      return Unit.INSTANCE;
   }
}
