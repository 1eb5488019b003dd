/*
 * Renders an indented code block through the plugin's shared code-block rendering, with a null
 * language and the block's literal.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.IndentedCodeBlock
import ast.Node

internal class IndentedCodeBlockRenderer(val renderer: MarkdownPlugin) : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as IndentedCodeBlock
        val code = node.literal
        renderer.renderCodeBlock(visitor, null, code, node)
    }
}
