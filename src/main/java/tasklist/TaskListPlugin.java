/*
 * Registers task-list support in the markdown pipeline in three parts that depend on each other.
 * The parser post-processor turns matching list items into TaskListItem nodes. The visitor entry
 * renders those nodes with TaskListNodeRenderer kind 0. The span factory draws their checkboxes
 * with the single CheckmarkDrawable given here. Without the post-processor no TaskListItem nodes
 * exist, and without the span factory rendering one throws.
 */
package tasklist;

import parsing.MarkdownParser;

import render.RenderPlugin;
import render.RenderVisitor;
import render.SpansRegistry;

public final class TaskListPlugin extends RenderPlugin {

    /**
     * One drawable shared by every checkbox span this plugin produces.
     */
    public final CheckmarkDrawable checkmark;

    public TaskListPlugin(CheckmarkDrawable checkmark) {
        this.checkmark = checkmark;
    }

    @Override
    public void configureVisitor(RenderVisitor.Builder builder) {
        builder.on(TaskListItem.class, new TaskListNodeRenderer(0));
    }

    @Override
    public void configureSpans(SpansRegistry.Builder builder) {
        builder.setFactory(TaskListItem.class, new CheckboxSpanFactory(checkmark));
    }

    @Override
    public void configureParser(MarkdownParser.Builder builder) {
        builder.postProcessors.add(new TaskListMarkdownPlugin());
    }
}
