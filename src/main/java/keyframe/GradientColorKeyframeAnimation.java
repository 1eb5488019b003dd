/*
 * Interpolates gradients stop by stop between keyframes, writing every result into one
 * preallocated GradientColors. The constructor sizes that buffer to the largest stop count among
 * the keyframe start values. getValueInternal either copies one endpoint into the buffer, or
 * blends positions and colors per stop and pads the unused tail.
 */
package keyframe;

import evaluator.Interpolation;

import content.GradientColors;

import app.entity.SharedHelpers;

import utils.MathUtils;

import app.animation.Keyframe;

import java.util.List;

public final class GradientColorKeyframeAnimation extends ValueKeyframeAnimation<GradientColors> {
    /**
     * Every call returns this same instance and the next call overwrites it, so callers must copy
     * it if they keep it.
     */
    public final GradientColors reusableColors;

    public GradientColorKeyframeAnimation(List keyframes) {
        super(keyframes);
        int maxSize = 0;
        // Only start values are scanned, and null ones are skipped; start values with 3 and 5
        // stops give buffers of 5.
        for (int i = 0; i < keyframes.size(); i++) {
            GradientColors gradientColors = (GradientColors) ((Keyframe) keyframes.get(i)).startValue;
            if (gradientColors != null) {
                maxSize = Math.max(maxSize, gradientColors.colors.length);
            }
        }
        this.reusableColors = new GradientColors(new float[maxSize], new int[maxSize]);
    }

    @Override
    public final GradientColors getValueInternal(Keyframe<GradientColors> keyframe, float keyframeProgress) {
        GradientColors startColors = keyframe.startValue;
        GradientColors endColors = keyframe.endValue;
        GradientColors result = this.reusableColors;
        // Equal gradients, and progress outside (0, 1), copy an endpoint without blending, which
        // also bypasses the length check.
        if (startColors.equals(endColors)) {
            result.copyFrom(startColors);
        } else if (keyframeProgress <= 0.0f) {
            result.copyFrom(startColors);
        } else if (keyframeProgress >= 1.0f) {
            result.copyFrom(endColors);
        } else {
            int[] colorsA = startColors.colors;
            int length = colorsA.length;
            int[] colorsB = endColors.colors;
            // Blending needs matching stop counts, so 3 stops against 4 throws.
            if (length != colorsB.length) {
                throw new IllegalArgumentException(SharedHelpers.appendIntAndString(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                        .append(colorsA.length).append(" vs "), colorsB.length, ")"));
            }
            int[] resultColors = result.colors;
            float[] resultPositions = result.positions;
            for (int i = 0; i < colorsA.length; i++) {
                resultPositions[i] = MathUtils.lerp(startColors.positions[i], endColors.positions[i], keyframeProgress);
                resultColors[i] = Interpolation.interpolate(keyframeProgress, colorsA[i], colorsB[i]);
            }
            // Pad the remaining slots with the last interpolated stop.
            for (int i2 = colorsA.length; i2 < resultPositions.length; i2++) {
                // With 3 stops in a buffer of 5, slots 3 and 4 repeat slot 2.
                resultPositions[i2] = resultPositions[colorsA.length - 1];
                resultColors[i2] = resultColors[colorsA.length - 1];
            }
        }
        return result;
    }
}
