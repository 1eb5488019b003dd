package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.state3.l0_2;

/**
 * Copies scale and angle from the current animation value into two states; the second argument is
 * not read.
 */
public final class FloatPairSetter implements Function2 {
   public final l0_2 angleState;
   public final l0_2 scaleState;

   public FloatPairSetter(l0_2 scaleState, l0_2 angleState) {
      super();
      this.scaleState = scaleState;
      this.angleState = angleState;
   }

   @Override
   public final Object invoke(Object current, Object other) {
      // current must be a VoiceRecordingCircleAnimation, otherwise the cast throws.
      float value = ((VoiceRecordingCircleAnimation)current).scale;
      this.scaleState.i(value);
      value = ((VoiceRecordingCircleAnimation)current).angle;
      this.angleState.i(value);
      return Unit.INSTANCE;
   }
}
