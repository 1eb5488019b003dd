/*
 * Renders a list item before closing the node. An item in an ordered list is tagged with its
 * number, and any other item is tagged as a bullet with its nesting depth. A newline is added only
 * when another sibling follows.
 */
package markdown

import app.markdown.render.MarkdownKeys
import app.spans.NodeRenderer
import app.spans.RenderContext
import ast.ListItem
import ast.Node
import ast.OrderedList

internal class ListItemRenderer(val renderer: MarkdownPlugin) : NodeRenderer {
    override fun render(visitor: RenderContext, node: Node?) {
        val node = node as ListItem
        val length = visitor.length()

        visitor.openNode(node)

        val parent = node.parent
        if (parent is OrderedList) {
            MarkdownKeys.LIST_ITEM_TYPE.set(visitor.props, MarkdownKeys.ListItemType.ORDERED)
            MarkdownKeys.ORDERED_LIST_NUMBER.set(visitor.props, parent.start)
            // The parent's start is read and then incremented, so the items of a list starting at
            // 3 get 3, 4 and 5.
            parent.start = parent.start + 1
        } else {
            MarkdownKeys.LIST_ITEM_TYPE.set(visitor.props, MarkdownKeys.ListItemType.BULLET)
            // Depth counts ListItem ancestors above the parent chain: a top-level bullet gets
            // level 0, and a bullet nested inside another item gets 1.
            var level = 0
            var parentNode: Node? = parent
            while (parentNode != null) {
                if (parentNode is ListItem) {
                    level++
                }
                parentNode = parentNode.parent
            }
            MarkdownKeys.BULLET_LIST_LEVEL.set(visitor.props, level)
        }

        visitor.closeNode(node, length)

        // The last item adds no newline, so closing the list leaves no extra line break after it.
        if (node.next != null) {
            visitor.newline()
        }
    }
}
