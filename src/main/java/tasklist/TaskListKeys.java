/*
 * Holds the render property key through which a task item's checked flag travels from
 * TaskListNodeRenderer to CheckboxSpanFactory.
 */
package tasklist;

import render.RenderProp;

public abstract class TaskListKeys {

    public static final RenderProp<Boolean> DONE_KEY = new RenderProp<>("task-list-done");

}
