/*
 * Renders a block quote; the start offset is taken after newline, so the range closed from it
 * excludes that line break.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.BlockQuote
import ast.Node

internal class BlockQuoteRenderer : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as BlockQuote

        visitor.newline()
        val length = visitor.length()

        visitor.openNode(node)
        visitor.closeNode(node, length)

        visitor.endBlock(node)
    }
}
