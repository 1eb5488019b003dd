/*
 * Renders a heading on a fresh line and sets the heading-level property between openNode and
 * closeNode, over the range from the recorded length. It then ends the block.
 */
package markdown

import app.markdown.render.MarkdownKeys
import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.Heading
import ast.Node

internal class HeadingRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Heading

        visitor.newline()
        val length = visitor.length()

        visitor.openNode(node)
        val level = node.level
        MarkdownKeys.HEADING_LEVEL.set(visitor.props, level)
        visitor.closeNode(node, length)

        visitor.endBlock(node)
    }
}
