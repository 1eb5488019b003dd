package app.compat.view;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Each method forwards straight to the ImageView tint API with no version check.
 */
public final class ImageViewTintCompat {
    /**
     * Return the tint applied to the widget.
     */
    public static ColorStateList getImageTintList(ImageView view) {
        return view.getImageTintList();
    }

    /**
     * Return the blending mode used to apply the tint to the widget.
     */
    public static PorterDuff.Mode getImageTintMode(ImageView view) {
        return view.getImageTintMode();
    }

    /**
     * Set the color tint to be applied to the image source.
     *
     * @param view the ImageView to modify
     * @param tintList the color tint to apply, may be null to clear tint
     */
    public static void setImageTintList(ImageView view,
                                        ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    /**
     * Specifies the blending mode used to apply the tint specified by {@link #setImageTintList}
     * to the image source.
     *
     * @param view the ImageView to modify
     * @param tintMode the blending mode used to apply the tint, may be null to clear tint
     */
    public static void setImageTintMode(ImageView view,
                                        PorterDuff.Mode tintMode) {
        // Takes effect together with the tint list set through setImageTintList.
        view.setImageTintMode(tintMode);
    }
}
