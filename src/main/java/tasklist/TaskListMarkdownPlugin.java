/*
 * After parsing, walks the markdown tree and replaces each list item whose first paragraph begins
 * with a task marker such as "[x]" or "[ ]" by a TaskListItem. The replacement keeps the text
 * after the marker, the remaining inline nodes, and any later blocks of the item. process() starts
 * the walk with TaskListItemProcessor, which edits the tree in place and returns the same root
 * node.
 */
package tasklist;

import android.text.TextUtils;

import base.SharedBase;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nodes.ListItemNode;
import nodes.MarkdownNode;
import nodes.ParagraphNode;
import nodes.TextNode;

import parsing.NodePostProcessor;

public final class TaskListMarkdownPlugin implements NodePostProcessor {

    @Override
    public MarkdownNode process(MarkdownNode text) {
        text.accept(new TaskListItemProcessor());
        return text;
    }

    public static final class TaskListItemProcessor extends SharedBase {
        /**
         * Group 1 is the single character in brackets, and group 2 is the text after at least one
         * whitespace character. "[x] buy milk" gives "x" and "buy milk", while "[] a" and "[x]a"
         * do not match. Since the dot does not cross line breaks and matches() needs the whole
         * literal, a literal with a newline after the marker does not match.
         */
        public static final Pattern TASK_PATTERN = Pattern.compile("^\\[([xX\\s])]\\s+(.*)");

        @Override
        public void visit(ListItemNode listItemNode) {
            // Despite the names, listItem is the item's first child, which must be a paragraph,
            // and paragraph is that paragraph's first child, which must be a text node.
            final MarkdownNode listItem = listItemNode.firstChild;
            if (listItem instanceof ParagraphNode) {
                final MarkdownNode paragraph = listItem.firstChild;
                if (paragraph instanceof TextNode) {
                    String text = ((TextNode) paragraph).literal;
                    Matcher m = TASK_PATTERN.matcher(text);
                    if (m.matches()) {
                        final String state = m.group(1);
                        // Only x or X marks the item done; any whitespace inside the brackets
                        // means not done.
                        final boolean isDone = TextUtils.equals("x", state) || TextUtils.equals("X", state);

                        final TaskListItem taskListItem = new TaskListItem(isDone);
                        final ParagraphNode newParagraph = new ParagraphNode();

                        // The new node is spliced in as the previous sibling of listItemNode under
                        // the same parent. When listItemNode was the first child, the parent's
                        // firstChild is moved to the new node. The original is unlinked only after
                        // its content has been moved out.
                        taskListItem.unlink();
                        taskListItem.previous = listItemNode.previous;
                        if (taskListItem.previous != null) {
                            taskListItem.previous.next = taskListItem;
                        }
                        taskListItem.next = listItemNode;
                        listItemNode.previous = taskListItem;
                        taskListItem.parent = listItemNode.parent;
                        if (taskListItem.previous == null) {
                            taskListItem.parent.firstChild = taskListItem;
                        }

                        text = m.group(2);
                        // The text after the marker is kept only when non-empty, so "[x] "
                        // followed only by inline nodes does not add an empty text node.
                        if (!TextUtils.isEmpty(text)) {
                            newParagraph.appendChild(new TextNode(text));
                        }

                        // Move the inline nodes that follow the text into the new paragraph.
                        MarkdownNode node = paragraph.next;
                        while (node != null) {
                            // The next sibling is read before the move, because the node's links
                            // may change once it is appended under another parent.
                            final MarkdownNode next = node.next;
                            newParagraph.appendChild(node);
                            node = next;
                        }

                        taskListItem.appendChild(newParagraph);

                        MarkdownNode next;
                        // Blocks that follow the first paragraph, such as a nested list, are moved
                        // over too and end up after the new paragraph.
                        node = listItem.next;
                        while (node != null) {
                            next = node.next;
                            taskListItem.appendChild(node);
                            node = next;
                        }

                        listItemNode.unlink();
                        // Continues the walk into the new item so that nested list items inside it
                        // are converted as well; the unlinked original is not visited.
                        visitChildren(taskListItem);
                        return;
                    }
                }
            }

            // List items that do not fit the pattern are left as they are, but their children are
            // still visited.
            visitChildren(listItemNode);
        }

        public TaskListItemProcessor() {
            super(0);
        }
    }
}
