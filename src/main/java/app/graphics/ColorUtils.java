/*
 * Converts CIE XYZ values to packed sRGB colors and composites one ARGB color over another using
 * the source-over rule. compositeColors computes the combined alpha first, then calls
 * compositeComponent once per channel with that alpha. All methods are static and keep no state
 * between calls.
 */
package app.graphics;

import android.graphics.Color;

public final class ColorUtils {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }

    // Converts CIE XYZ values to an sRGB color.
    public static int xyzToColor(double x, double y, double z) {
        // These are the rows of the standard XYZ-to-linear-sRGB matrix. Dividing by 100 implies
        // the inputs use a 0–100 scale, which brings the linear channels to about 0–1.
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // This is sRGB encoding: linear values at or below 0.0031308 are scaled by 12.92, and
        // larger ones become 1.055·v^(1/2.4) − 0.055, where 0.41666… is 1/2.4. For example, 1.0
        // maps to 1.0, and negative values stay negative.
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        // Each channel is rounded to 0–255 and clamped, because out-of-gamut input can give values
        // outside 0–1. For example, red 1.02 gives 260, clamped to 255, and red −0.01 gives −3,
        // clamped to 0.
        int roundedRed = (int) Math.round(red * 255.0);
        int clampedRed = roundedRed < 0 ? 0 : Math.min(roundedRed, 255);
        int roundedGreen = (int) Math.round(green * 255.0);
        int clampedGreen = roundedGreen < 0 ? 0 : Math.min(roundedGreen, 255);
        int roundedBlue = (int) Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, roundedBlue >= 0 ? Math.min(roundedBlue, 255) : 0);
    }

    // Composites a foreground color over a background color.
    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // The source-over alpha uses integer division. For example, fa=128 and ba=0 give 255 −
        // 127·255/255 = 128, and any ba=255 gives 255.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Weights each channel by its alpha and divides by the result alpha, truncating. For example,
     * foreground 255 at fa=128 over background 0 at ba=255 with alpha=255 gives
     * 255·255·128/(255·255) = 128.
     */
    public static int compositeComponent(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // A zero result alpha only happens when both inputs are fully transparent. Returning 0
        // here also keeps the division below from dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        return ((255 - foregroundAlpha) * (background * backgroundAlpha) + foreground * 255 * foregroundAlpha) / (alpha * 255);
    }
}
