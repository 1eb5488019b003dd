/*
 * Renders strong emphasis by opening the node and closing it over the range from the length
 * recorded beforehand.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Node
import ast.StrongEmphasis

internal class StrongEmphasisRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as StrongEmphasis
        val start = visitor.length()
        visitor.openNode(node)
        visitor.closeNode(node, start)
    }
}
