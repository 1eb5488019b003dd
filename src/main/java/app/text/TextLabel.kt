/*
 * Parses markdown once per text and draws it in a TextView that survives recompositions. Markwon
 * is rebuilt only when the context changes and the parse is redone only when the text changes. The
 * update block then reapplies size, colour and parsed text on every recomposition.
 */
package app.text

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import io.noties.markwon.Markwon

/**
 * A chat text written in markdown, drawn as rendered text (bold, italics, lists, links) by Markwon
 * in a TextView, in [style]'s size and colour. Its rendered text is the node's text for
 * accessibility.
 */
@Composable
fun TextLabel(text: String, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val context = LocalContext.current
    val markwon = remember(context) { Markwon.create(context) }
    val rendered = remember(markwon, text) { markwon.toMarkdown(text) }
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier.semantics { this.text = AnnotatedString(rendered.toString()) },
        update = { view ->
            if (style.fontSize.isSp) view.textSize = style.fontSize.value
            if (style.color.isSpecified) view.setTextColor(style.color.toArgb())
            markwon.setParsedMarkdown(view, rendered)
        },
    )
}

/** [TextLabel] without a modifier of its own. */
@Composable
fun BasicTextLabel(text: String, style: TextStyle = TextStyle.Default) = TextLabel(text, Modifier, style)
