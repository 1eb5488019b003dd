/*
 * Draws a checkbox as a rounded square with a stroke width one eighth of the smaller bound, plus a
 * checkmark path drawn only when checked. onBoundsChange computes the box geometry and the
 * checkmark path from the bounds. onStateChange sets the checked flag from the
 * android.R.attr.state_checked attribute. draw then picks color and fill style from that flag.
 * Bounds and state must therefore be set before draw, which CheckboxLeadingMarginSpan does on each
 * draw.
 */
package tasklist;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A checkmark drawable to show state change in markdown checkbox.
 */
public final class CheckmarkDrawable extends Drawable {

    /**
     * Paints the box: filled and stroked when checked, only stroked when unchecked.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final int checkedColor;
    public final int uncheckedColor;

    /**
     * The box square, placed at the origin; draw centers it within the bounds by translating the
     * canvas.
     */
    public final RectF boxRect = new RectF();

    /**
     * Holds the checkmark stroke color set in the constructor; its stroke width is set from the
     * bounds.
     */
    public final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path checkPath = new Path();

    /**
     * Updated only through onStateChange; read by draw.
     */
    public boolean checked;

    /**
     * @param checkedColor  the fill color when checked
     * @param uncheckedColor the fill/stroke color when unchecked
     * @param checkmarkColor the checkmark stroke color
     */
    public CheckmarkDrawable(int checkedColor, int uncheckedColor, int checkmarkColor) {
        this.checkedColor = checkedColor;
        this.uncheckedColor = uncheckedColor;
        this.checkPaint.setColor(checkmarkColor);
        this.checkPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);

        // Works from the shorter side so the box stays square. For 36 x 30 bounds, w is 30 and s
        // is 3.75.
        float w = Math.min(bounds.width(), bounds.height());
        float s = w / 8f;

        // The side is shortened by one stroke width because the stroke extends s/2 beyond the
        // rectangle's edges. For w 30 the side is 26.25, and the stroked box spans exactly 30.
        boxRect.set(0, 0, (w - s), (w - s));
        fillPaint.setStrokeWidth(s);
        checkPaint.setStrokeWidth(s);

        final Path checkPath = this.checkPath;
        checkPath.reset();

        // checkmark coordinates are fractions of the box side
        final float side = w - s;
        checkPath.moveTo(0.15277778f * side, 0.45833334f * side);
        checkPath.lineTo(0.3888889f * side, 0.6944444f * side);
        checkPath.lineTo(0.8472222f * side, side * 0.2638889f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final int color;
        final Paint.Style style;
        if (checked) {
            color = checkedColor;
            style = Paint.Style.FILL_AND_STROKE;
        } else {
            color = uncheckedColor;
            style = Paint.Style.STROKE;
        }
        final Paint fillPaint = this.fillPaint;
        fillPaint.setStyle(style);
        fillPaint.setColor(color);

        final Rect bounds = getBounds();

        // Centering offsets: for 30 x 30 bounds both are (30 - 26.25) / 2 = 1.875, which is s/2,
        // so the stroke fits right up to the bounds; for 36 x 30 bounds x becomes 4.875.
        final float x = (bounds.width() - this.boxRect.width()) / 2f;
        final float y = (bounds.height() - this.boxRect.height()) / 2f;
        // Corner radius is one eighth of the box side, about 3.28 for a side of 26.25.
        final float radius = this.boxRect.width() / 8f;
        // The canvas is restored in finally, so the translate does not leak into the caller's
        // drawing even if a draw call throws.
        final int restoreToCount = canvas.save();
        try {
            canvas.translate(x, y);
            canvas.drawRoundRect(this.boxRect, radius, radius, fillPaint);

            if (checked) {
                canvas.drawPath(this.checkPath, checkPaint);
            }
        } finally {
            canvas.restoreToCount(restoreToCount);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public boolean isStateful() {
        // Returning true lets Drawable.setState reach onStateChange.
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean checked = false;

        // A null state array is treated as empty, which leaves the box unchecked.
        for (int attr : state != null ? state : new int[0]) {
            if (android.R.attr.state_checked == attr) {
                checked = true;
                break;
            }
        }

        // The drawable invalidates itself and reports true only when the flag actually flips; a
        // repeated state returns false.
        final boolean changed = checked != this.checked;

        if (changed) {
            invalidateSelf();
            this.checked = checked;
        }

        return changed;
    }
}
