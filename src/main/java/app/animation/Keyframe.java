/*
 * Holds one segment of an animation: a start and end value, the frames where the segment begins
 * and ends, and up to three interpolators. Callers read where the segment sits in the whole
 * composition through getStartProgress and getEndProgress. These turn frames into a 0..1 fraction
 * of the composition's frame range and cache the result in startProgress and endProgress.
 * Keyframes built without a composition report the full 0..1 span, so one static value covers the
 * whole animation.
 */
package app.animation;

import com.airbnb.lottie.LottieComposition;


import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final LottieComposition composition;
    public final T startValue;
    /**
     * Left non-final, unlike startValue, so it can be assigned after construction.
     */
    public T endValue;
    public final float startFrame;
    public final Interpolator interpolator;
    /**
     * Per-axis interpolators; only the second and third constructors set them, and the others
     * leave them null.
     */
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startValuePoint = null;
    public PointF endValuePoint = null;

    /**
     * Boxed so it can be null: the third constructor leaves it null, and getEndProgress then
     * reports 1.
     */
    public Float endFrame;

    /**
     * No constructor here assigns these or the int fields below, so they keep these initial values
     * until set directly.
     */
    public float startValueFloat = -3987645.8f;
    public float endValueFloat = -3987645.8f;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * One interpolator for both axes; the per-axis interpolators stay null.
     */
    public Keyframe(LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame,
                    Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue,
                    Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                    Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Values arrive as Object and are cast to T unchecked, so a wrong type is not caught here but
     * only where the value is later used as T. The two interpolator arguments become the x and y
     * interpolators and the shared one is null. endFrame is null, so the segment runs to the
     * composition's end.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator,
                    Interpolator pathInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = pathInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Static keyframe with no composition, so progress reports 0 and 1. Start and end values are
     * the same, and the frames span from Float.MIN_VALUE, the smallest positive float, to
     * Float.MAX_VALUE.
     */
    public Keyframe(T value) {
        composition = null;
        startValue = value;
        endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value constructor but with distinct start and end values; it still covers
     * the full 0..1 progress because composition is null.
     */
    public Keyframe(T startValue, T endValue) {
        composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * True only when all three interpolators are null.
     */
    public final boolean hasNoInterpolator() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    /**
     * Example: a composition from frame 0 to 60 and startFrame 15 give (15 - 0) / 60 = 0.25. The
     * value is computed once and stored. Without a composition the keyframe counts as starting at
     * 0.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        // If the composition's start and end frames are equal, the float division yields Infinity
        // or NaN rather than throwing.
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) /
                    (composition.getEndFrame() - composition.getStartFrame());

        }
        return startProgress;
    }

    /**
     * Adds the keyframe's length, as a fraction of the composition, to the start progress.
     * Continuing the example, endFrame 45 gives 0.25 + (45 - 15) / 60 = 0.75.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // Without an end frame the segment is taken to last until the end of the composition.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // The frame span is divided in double precision and the sum is narrowed back to
                // float.
                endProgress = (float) (getStartProgress() + (double) (endFrame - startFrame)
                        / (composition.getEndFrame() - composition.getStartFrame()));
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
