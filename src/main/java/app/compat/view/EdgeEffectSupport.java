/*
 * Lets callers pull an edge effect and read its stretch distance on any Android version. On API 31
 * and up, calls go through EdgeEffectApi31, which uses the distance-aware platform methods and
 * falls back to the plain pull if they throw. Below that, EdgeEffectLegacy performs the plain
 * pull.
 */
package app.compat.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectSupport {
    /**
     * Returns how much of deltaDistance was consumed: the platform's value on API 31 and up, 0 if
     * that call threw, and the whole deltaDistance on older versions.
     */
    public static float onPull(EdgeEffect edgeEffect, float deltaDistance,
                               float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        } else {
            // Older effects have no readable distance, so nothing is reported as stretched.
            return 0;
        }
    }

    public static final class EdgeEffectApi31 {
        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance,
                                           float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0f;
            }
        }
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable t) {
                return 0f;
            }
        }

        /**
         * Prefers the constructor that takes attributes, and falls back to the context-only one if
         * that throws.
         */
        public static EdgeEffect create(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable t) {
                return new EdgeEffect(context);
            }
        }
    }

    public static final class EdgeEffectLegacy {
        public static void onPull(EdgeEffect edgeEffect, float deltaDistance,
                                  float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
}
