/*
 * Renders inline code as its literal with a non-breaking space on each side, closing the node over
 * the whole range from the length recorded first.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Code
import ast.Node

internal class CodeRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Code

        val length = visitor.length()
        val builder = visitor.buffer

        builder.text.append(Typography.nbsp).append(node.literal)
        builder.appendChar(Typography.nbsp)

        visitor.closeNode(node, length)
    }
}
