/*
 * Renders an ignored node as a line break only; the node is never opened or closed.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.IgnoredNode
import ast.Node

internal class IgnoredNodeRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as IgnoredNode
        visitor.newline()
    }
}
