/*
 * Renders emphasis by recording the buffer length, opening the node, and closing it from that
 * length.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Emphasis
import ast.Node

internal class EmphasisRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Emphasis

        val length = visitor.length()
        visitor.openNode(node)
        visitor.closeNode(node, length)
    }
}
