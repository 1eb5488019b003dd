/*
 * Renders a link by storing its destination in the render properties between openNode and
 * closeNode, over the range from the recorded start offset.
 */
package markdown

import app.markdown.render.MarkdownKeys
import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Link
import ast.Node

internal class LinkRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Link
        val start = visitor.length()
        visitor.openNode(node)
        MarkdownKeys.LINK_DESTINATION.set(visitor.props, node.destination)
        visitor.closeNode(node, start)
    }
}
