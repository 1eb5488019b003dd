package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.state3.l0_2;

/**
 * Does the same as FloatPairSetter: scale goes to scaleState, angle to angleState, and the other
 * argument is not read.
 */
public final class FloatPairSetterAlt implements Function2 {
   public final l0_2 angleState;
   public final l0_2 scaleState;

   public FloatPairSetterAlt(l0_2 scaleState, l0_2 angleState) {
      super();
      this.scaleState = scaleState;
      this.angleState = angleState;
   }

   @Override
   public final Object invoke(Object current, Object other) {
      // The cast throws unless current is a VoiceRecordingCircleAnimation.
      float value = ((VoiceRecordingCircleAnimation)current).scale;
      this.scaleState.i(value);
      value = ((VoiceRecordingCircleAnimation)current).angle;
      this.angleState.i(value);
      return Unit.INSTANCE;
   }
}
