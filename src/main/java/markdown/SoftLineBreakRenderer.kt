/*
 * Renders a soft line break as a single space, so wrapped source lines join into one line of text.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Node
import ast.SoftLineBreak

internal class SoftLineBreakRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as SoftLineBreak
        val builder = visitor.buffer
        builder.appendChar(' ')
    }
}
