/*
 * Animates an integer by linear interpolation, caching the unboxed start and end values on the
 * keyframe and truncating the result.
 */
package keyframe;

import android.graphics.PointF;

import utils.MathUtils;

import app.animation.Keyframe;

import java.util.List;

public final class IntKeyframeAnimation extends ValueKeyframeAnimation<Integer> {
    public IntKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public final Integer getValueInternal(Keyframe<Integer> keyframe, float keyframeProgress) {
        Object startValue = keyframe.startValue;
        if (startValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A missing end value falls back to the start value, so such a keyframe holds a constant
        // value.
        Object endValue = keyframe.endValue;
        int end;
        // 784923401 marks a cached value that has not been set yet.
        if (endValue == null) {
            if (keyframe.startValueInt == 784923401) {
                keyframe.startValueInt = (Integer) startValue;
            }

            end = keyframe.startValueInt;
        } else {
            if (keyframe.endValueInt == 784923401) {
                keyframe.endValueInt = (Integer) endValue;
            }

            end = keyframe.endValueInt;
        }

        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = (Integer) startValue;
        }

        int start = keyframe.startValueInt;
        PointF point = MathUtils.tempPoint;
        // The cast truncates toward zero: start 10, end 20 and progress 0.55 give 15.5 and return
        // 15, while start 0 and end −10 give −5.5 and return −5. Progress is not clamped here.
        return (int) (keyframeProgress * (float) (end - start) + (float) start);
    }
}
