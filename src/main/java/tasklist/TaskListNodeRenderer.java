/*
 * Renders markdown nodes into the visitor's output and attaches spans to the range each node
 * produced. Kind 0 handles TaskListItem and uses the span factory registered for that class. Any
 * other kind handles ValueNode, storing its value under RenderPropKeys.NODE_VALUE and adding spans
 * only if a factory exists. Both paths record the output length before visiting children, so spans
 * cover exactly the children's text.
 */
package tasklist;

import nodes.MarkdownNode;
import nodes.ValueNode;

import render.NodeVisitor;
import render.RenderConfiguration;
import render.RenderVisitor;
import render.SpanFactory;

import theme.RenderPropKeys;

public final class TaskListNodeRenderer implements NodeVisitor {

    public final int kind;

    /**
     * @param kind 0 renders task list items, any other value renders value nodes
     */
    public TaskListNodeRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public void visit(RenderVisitor visitor, MarkdownNode node) {
        switch (kind) {
            case 0:
                final TaskListItem item = (TaskListItem) node;
                final int length = visitor.length();
                visitor.visitChildren(item);
                // Must be set before getSpans, because CheckboxSpanFactory reads the flag from
                // these same render properties.
                TaskListKeys.DONE_KEY.set(visitor.renderProps, item.checked);
                final RenderConfiguration context = visitor.configuration;
                final SpanFactory renderer = context.spansFactory.get(TaskListItem.class);
                // A TaskListItem rendered without a registered span factory fails with
                // NullPointerException naming the class, instead of being silently left unstyled.
                if (renderer == null) {
                    throw new NullPointerException(TaskListItem.class.getName());
                }
                visitor.setSpans(length, renderer.getSpans(context, visitor.renderProps));
                // A newline is added only when another sibling follows, so the last item does not
                // end with an extra line break.
                if (item.next != null) {
                    visitor.ensureNewLine();
                }
                break;
            default:
                final ValueNode paragraph = (ValueNode) node;
                final int start = visitor.length();
                visitor.visitChildren(paragraph);
                String text = paragraph.value;
                // Stores the node's value in the render properties so that a span factory for this
                // node can read it.
                RenderPropKeys.NODE_VALUE.set(visitor.renderProps, text);
                visitor.setSpansForNodeOptional(paragraph, start);
                break;
        }
    }
}
