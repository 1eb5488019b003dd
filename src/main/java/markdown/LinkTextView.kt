package markdown

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import widget.BaseTextView

/**
 * A modified version of TextView that finds ClickableSpans and calls onClick when tapped.
 */
internal class LinkTextView : BaseTextView {
    private var selectable = false

    constructor(context: Context) : super(context, null)

    /**
     * Selectable text gets default handling. Otherwise true is returned only when a DOWN or UP
     * lands on a ClickableSpan, and onClick fires only on UP. Claiming DOWN keeps the gesture so
     * its UP arrives here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Default View behavior to calling OnClickListener if
        // the view is enabled and clickable.
        super.performClick()
        if (selectable) {
            return super.onTouchEvent(event)
        }
        val initialText = getText()

        if ((event.getAction() == MotionEvent.ACTION_UP) ||
            (event.getAction() == MotionEvent.ACTION_DOWN)
        ) {
            // Touch point to text coordinates: subtract padding, add scroll. For example, x 50
            // with padding 10 and scroll 0 gives 40.
            var widgetX = event.getX().toInt()
            val widgetY = event.getY().toInt()

            // Remove padding of widget
            widgetX -= getTotalPaddingLeft()
            val widgetY2 = widgetY - getTotalPaddingTop()

            // Add scroll position to X, Y
            widgetX += getScrollX()
            val widgetY3 = widgetY2 + getScrollY()

            val textLayout = layout
            // Find the line number by Y position
            val line = textLayout.getLineForVertical(widgetY3)
            // Find the offset by X position
            val tapOffset = textLayout.getOffsetForHorizontal(line, widgetX.toFloat())

            // The text must be Spannable here.
            val textSpan = initialText as Spannable
            // Equal start and end return spans that cover that single offset.
            val link = textSpan.getSpans<ClickableSpan>(tapOffset, tapOffset, ClickableSpan::class.java)

            if (link.isNotEmpty()) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    link[0].onClick(this)
                }
                // Return true if we found a ClickableSpan
                return true
            }
        }
        return false
    }

    /**
     * Keeps the flag in sync so onTouchEvent knows when to defer.
     */
    override fun setTextIsSelectable(selectable: Boolean) {
        super.setTextIsSelectable(selectable)
        this.selectable = selectable
    }
}
