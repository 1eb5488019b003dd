/*
 * A block node that stands for one task-list item, holding whether its box was marked done.
 * TaskListMarkdownPlugin creates it in place of a matching list item, and TaskListNodeRenderer
 * reads checked when rendering.
 */
package tasklist;

import nodes.BlockNode;

public final class TaskListItem extends BlockNode {

    public final boolean checked;

    public TaskListItem(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // The label printed is isDone, though the field is named checked.
        return "TaskListItem{" +
                "isDone=" + checked +
                '}';
    }
}
