/*
 * A ReplacementSpan whose draw hands the canvas and the text to SpanTextDrawer.drawSpanText and
 * then reads the paint's text size. The range, x position, top, baseline and bottom arguments go
 * unused.
 */
package app.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.dispatch.SpanTextDrawer;

public final class ImageReplacementSpan extends ReplacementSpan {
    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        SpanTextDrawer.drawSpanText(canvas, charSequence);
        paint.getTextSize();
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
