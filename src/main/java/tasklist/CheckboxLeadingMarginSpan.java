/*
 * Draws a task-list checkbox in the leading margin of a text paragraph. The margin width comes
 * from the theme's blockMargin. The checkbox is the shared CheckmarkDrawable, resized and given a
 * checked or unchecked state just before each draw, then centered in the margin and aligned with
 * the first line's text.
 */
package tasklist;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import base.SharedBase;

import theme.RenderTheme;

public final class CheckboxLeadingMarginSpan implements LeadingMarginSpan {

    @SuppressLint("WrongConstant")
    public static final int[] CHECKED_STATE = new int[]{ android.R.attr.state_checked };
    @SuppressLint("WrongConstant")
    public static final int[] UNCHECKED_STATE = new int[0];

    public final RenderTheme theme;
    /**
     * CheckboxSpanFactory passes the same drawable to every span it creates, so bounds and state
     * must be set at each draw rather than once.
     */
    public final CheckmarkDrawable checkmark;
    public final boolean checked;

    public CheckboxLeadingMarginSpan(RenderTheme theme, CheckmarkDrawable checkmark, boolean checked) {
        this.theme = theme;
        this.checkmark = checkmark;
        this.checked = checked;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // Returns the same width for the first and later lines, so wrapped lines stay indented
        // under the checkbox.
        return theme.blockMargin;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        final CheckmarkDrawable checkmark = this.checkmark;
        // Draws only on a paragraph's first line, and only when the span starts at this line's
        // start, so a span covering several lines draws one checkbox.
        if (first && SharedBase.isSpanStart(text, this, start)) {
            final float descent = p.descent();
            final float ascent = p.ascent();
            final int restoreToCount = c.save();
            try {
                final int width = theme.blockMargin;
                // With descent 10 and ascent -30, textHeight is (int) 40.5 = 40; a blockMargin of
                // 48 gives size (int) 36.5 = 36 and height (int) 30.5 = 30.
                final int textHeight = (int) (descent - ascent + 0.5f);
                final int size = (int) (width * 0.75f + 0.5f);
                final int height = (int) (textHeight * 0.75f + 0.5f);
                checkmark.setBounds(0, 0, size, height);
                // Drawable.setState calls onStateChange only when the new array differs from the
                // current one, which lets the drawable update its checked flag.
                checkmark.setState(this.checked ? CHECKED_STATE : UNCHECKED_STATE);
                // For left-to-right text (dir > 0) the box is centered in the margin to the right
                // of x: with the numbers above, x + 6. For right-to-left text it sits left of x: x
                // - 6 - 36. Vertically, with baseline 100, (int) 70.5 = 70 is the line top, and
                // adding (40 - 30) / 2 gives 75.
                c.translate(dir > 0
                        ? x + (width - size) / 2
                        : (x - (width - size) / 2 - size), (int) (baseline + ascent + 0.5f) + (textHeight - height) / 2);
                checkmark.draw(c);
            } finally {
                // Restoring the canvas undoes the translate, so later margin spans and the line's
                // text are not shifted.
                c.restoreToCount(restoreToCount);
            }
        }
    }
}
