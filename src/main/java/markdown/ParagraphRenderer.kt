/*
 * Renders a paragraph and records in the render properties whether it sits in a tight list. A
 * paragraph in a tight list gets no leading newline and no block end.
 */
package markdown

import app.markdown.render.MarkdownKeys
import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.ListBlock
import ast.Node
import ast.Paragraph

/**
 * Render block paragraphs
 */
internal class ParagraphRenderer(val renderer: MarkdownPlugin) : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as Paragraph
        // A paragraph inside a list item has the list block as its grandparent.
        var grandparent: Node? =  null
        val parent = node.parent
        if (parent != null) {
             grandparent = parent.parent
        }
        // A paragraph whose parent is a ListItem inside a tight ListBlock is tight; a paragraph at
        // document level is not.
        val isTightList = (grandparent is ListBlock && grandparent.tight)

        if (!isTightList) {
            visitor.newline()
        }


        val start= visitor.length()

        visitor.openNode(node)

        // Tightness is stored between openNode and closeNode, so it is set for this paragraph's
        // range.
        MarkdownKeys.PARAGRAPH_TIGHT.set(visitor.props, isTightList)
    visitor.closeNode(node, start)

        if (!isTightList) {
            visitor.endBlock(node)
        }

    }

}
