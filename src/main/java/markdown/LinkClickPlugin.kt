/*
 * Hooks caller-supplied callbacks into text setting: onViewSet runs before the text is set, and
 * onSpannedSet runs after, with the built spans. A non-null link-click callback is wrapped in a
 * RowStyle resolver for link handling.
 */
package markdown

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import app.markdown.render.Theme
import app.spans.AbstractPlugin
import app.spans.LinkConfig
import graphics.DimensionConverter
import ui.Dimensions
import ui.RowStyle

/**
 * A plugin for handling link clicks in TextView widgets.
 */
internal class LinkClickPlugin(
    private val onSpannedSet: ((TextView, Spanned) -> Unit)?,
    private val onViewSet: ((TextView) -> Unit)?,
    private val color: Long,
    private val onLinkClick: ((String) -> Unit)?,
) : AbstractPlugin() {

    override fun beforeSetText(textView: LinkTextView) {
        onViewSet?.invoke(textView)
    }

    override fun afterSetText(textView: LinkTextView, spanned: SpannableStringBuilder) {
        onSpannedSet?.invoke(textView, spanned)
    }

    override fun configureLinks(builder: LinkConfig.Builder) {
        onLinkClick?.let { builder.resolver = RowStyle(it) }
    }

    override fun configureTheme(builder: Theme.Builder) {
        // The UNSET sentinel gives a link color of 1; any other value is converted to pixels.
        if (color == Dimensions.UNSET) {
            builder.linkColor = 1
        } else {
            builder.linkColor = DimensionConverter.toPx(color)
        }
    }
}
