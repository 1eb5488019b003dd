/*
 * Animates an integer through Interpolation.interpolate with progress clamped to [0, 1];
 * DropShadowContent uses it for the shadow color. Both start and end values are required, unlike
 * IntKeyframeAnimation, which falls back to the start.
 */
package keyframe;

import evaluator.Interpolation;

import utils.MathUtils;

import app.animation.Keyframe;

import java.util.List;

public final class IntegerKeyframeAnimation extends ValueKeyframeAnimation<Integer> {
    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        if (startValue != null && keyframe.endValue != null) {
            // Because of the clamp, an easing curve that overshoots to 1.2 behaves as 1.
            return Interpolation.interpolate(MathUtils.clamp(keyframeProgress, 0.0F, 1.0F), (Integer) startValue, keyframe.endValue.intValue());
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public final Integer getValueInternal(Keyframe<Integer> keyframe, float keyframeProgress) {
        return this.getIntValue(keyframe, keyframeProgress);
    }
}
