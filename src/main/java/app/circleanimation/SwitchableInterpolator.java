/*
 * Provides an easing that is either accelerate-decelerate or the identity, fixed at construction
 * by mode.
 */
package app.circleanimation;

import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.compose.animation.core.Easing;

/**
 * Accelerate-decelerate easing in mode 0, linear easing otherwise.
 */
public final class SwitchableInterpolator implements Easing {
    public final int mode;

    public SwitchableInterpolator(int mode) {
        this.mode = mode;
    }

    @Override
    public final float transform(float f2) {
        switch (mode) {
            case 0:
                return new AccelerateDecelerateInterpolator().getInterpolation(f2);
            default:
                // Any nonzero mode returns the input unchanged; for example, 0.25 gives 0.25.
                return f2;
        }
    }
}
