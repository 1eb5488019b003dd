/*
 * Animates a float between each keyframe's start and end values. getFloatValue reads the current
 * keyframe directly at its eased progress, skipping getValue's cache and boxing, while
 * getValueInternal serves the base class path.
 */
package keyframe;

import utils.MathUtils;

import app.animation.Keyframe;

import java.util.List;

public final class FloatKeyframeAnimation extends ValueKeyframeAnimation<Float> {
    // The base constructor fails on the null keyframe list, so this constructor always throws.
    public FloatKeyframeAnimation() {
        super(null);
    }

    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    /**
     * Recomputes on every call, unlike getValue, which can return the cached boxed value.
     */
    public final float getFloatValue() {
        return this.getFloatValueInternal(this.keyframeTrack.getCurrentKeyframe(), this.getInterpolatedCurrentKeyframeProgress());
    }

    /**
     * Unboxes the start and end values once into fields on the keyframe itself, so later calls by
     * any animation sharing that keyframe reuse them. Throws if either value is missing.
     */
    public final float getFloatValueInternal(Keyframe<Float> keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        if (startValue != null && keyframe.endValue != null) {
            // -3.9876458E6F marks a cached value that has not been set yet.
            if (keyframe.startValueFloat == -3.9876458E6F) {
                keyframe.startValueFloat = (Float) startValue;
            }

            float start = keyframe.startValueFloat;
            if (keyframe.endValueFloat == -3.9876458E6F) {
                keyframe.endValueFloat = keyframe.endValue.floatValue();
            }

            return MathUtils.lerp(start, keyframe.endValueFloat, keyframeProgress);
        } else {
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public final Float getValueInternal(Keyframe<Float> keyframe, float keyframeProgress) {
        return this.getFloatValueInternal(keyframe, keyframeProgress);
    }
}
