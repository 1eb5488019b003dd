/*
 * Renders a thematic break as a single non-breaking space on its own line. The node is closed over
 * that one character so it has a range, and then the block is ended.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Node
import ast.ThematicBreak

internal class ThematicBreakRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as ThematicBreak
        visitor.newline()

        val lengthAtCreation = visitor.length()

        val buffer = visitor.buffer
        buffer.appendChar(Typography.nbsp)

        visitor.closeNode(node, lengthAtCreation)

        visitor.endBlock(node)
    }
}
