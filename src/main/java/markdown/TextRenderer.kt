/*
 * Appends a text node's literal to the buffer, then passes it, with its start offset, to each of
 * the plugin's extension handlers in order.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Node
import ast.Text

internal class TextRenderer(val renderer: MarkdownPlugin) : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Text
        val content = node.literal
        val buffer = visitor.buffer
        buffer.text.append(content)
        val extensions = renderer.extensions
        if (extensions.isNotEmpty()) {
            // This is the start offset of the literal just appended: a length of 15 after
            // appending 5 characters gives 10.
            val length = visitor.length() - content.length

            for (handler in extensions) {
                handler.handle(visitor, content, length)
            }
        }
    }
}
