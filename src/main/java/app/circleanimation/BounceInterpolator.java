/*
 * Supplies an easing curve for Compose animations, chosen by mode: mode 0 hands the input to the
 * platform accelerate-decelerate interpolator, and any other mode evaluates a four-segment
 * bounce-out curve. The no-argument constructor sets mode to 0.
 */
package app.circleanimation;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.compose.animation.core.Easing;

/**
 * Mode 0 uses accelerate-decelerate easing; any other mode uses the bounce-out curve.
 */
public final class BounceInterpolator implements Easing {
    public final int mode;

    public BounceInterpolator() {
        mode = 0;
    }

    @Override
    public final float transform(float input) {
        switch (mode) {
            case 0:
                return new AccelerateDecelerateInterpolator().getInterpolation(input);
        }

        float normalizedTime;
        float position;

        // Breakpoints at 1/2.75, 2/2.75 and 2.5/2.75 (about 0.364, 0.727 and 0.909) split the
        // input into four parabolas of the form 7.5625·(t − c)² + floor; since 7.5625 is 2.75²,
        // the first segment reaches 1 at t = 1/2.75.
        if (input < 1.0f / 2.75f) {
            position = 7.5625f;
            normalizedTime = position * input * input;
        } else if (input < 2.0f / 2.75f) {
            // Example: input 0.5 lands in this segment; 0.5 − 1.5/2.75 ≈ −0.0455, squared and
            // multiplied by 7.5625 gives 0.015625, and adding 0.75 returns about 0.7656.
            input -= 1.5f / 2.75f;
            position = 7.5625f;
            normalizedTime = position * input * input + 0.75f;
        } else if (input < 2.5f / 2.75f) {
            input -= 2.25f / 2.75f;
            position = 7.5625f;
            normalizedTime = position * input * input + 0.9375f;
        } else {
            input -= 2.625f / 2.75f;
            position = 7.5625f;
            normalizedTime = position * input * input + 0.984375f;
        }

        return normalizedTime;
    }
}
