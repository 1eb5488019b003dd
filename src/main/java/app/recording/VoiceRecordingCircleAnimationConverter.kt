/*
 * Maps VoiceRecordingCircleAnimation to and from a two-component animation vector, so that Compose
 * animation APIs can interpolate both fields at once.
 */
package app.recording

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter

// TwoWayConverter for VoiceRecordingCircleAnimation
class VoiceRecordingCircleAnimationConverter :
    TwoWayConverter<VoiceRecordingCircleAnimation, AnimationVector2D> {
    /**
     * Scale goes into v1 and angle into v2, and convertFromVector must read them back in that same
     * order.
     */
    override val convertToVector: (VoiceRecordingCircleAnimation) -> AnimationVector2D
        get() = { animation ->
            AnimationVector2D(animation.scale, animation.angle)
        }

    override val convertFromVector: (AnimationVector2D) -> VoiceRecordingCircleAnimation
        get() = { vector ->
            VoiceRecordingCircleAnimation(
                scale = vector.v1, angle = vector.v2
            )
        }
}
