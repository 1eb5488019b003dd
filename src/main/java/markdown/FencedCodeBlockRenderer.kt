/*
 * Renders a fenced code block by passing its info string as the language, along with its literal,
 * to the plugin's shared code-block rendering.
 */
package markdown

import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.FencedCodeBlock
import ast.Node

internal class FencedCodeBlockRenderer(val renderer: MarkdownPlugin) : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as FencedCodeBlock
        val language = node.info
        val code = node.literal
        renderer.renderCodeBlock(visitor, language, code, node)
    }

}
