/*
 * Creates one CheckboxLeadingMarginSpan per rendered task-list item. The checked flag is read from
 * the render properties under TaskListKeys.DONE_KEY, and the single CheckmarkDrawable given at
 * construction is handed to every span.
 */
package tasklist;

import com.google.android.gms.internal.measurement.G2_2;

import render.RenderConfiguration;
import render.SpanFactory;

public final class CheckboxSpanFactory implements SpanFactory {

    public final CheckmarkDrawable checkmark;

    public CheckboxSpanFactory(CheckmarkDrawable checkmark) {
        this.checkmark = checkmark;
    }

    @Override
    public Object getSpans(RenderConfiguration configuration, G2_2 props) {
        Object checkedState = CheckboxLeadingMarginSpan.CHECKED_STATE;
        // TaskListNodeRenderer stores the item's checked flag under this key just before asking
        // for spans.
        Object value = props.a.get(TaskListKeys.DONE_KEY);
        // A missing value counts as unchecked.
        boolean checked = (Boolean) (value != null ? value : Boolean.FALSE);
        return new CheckboxLeadingMarginSpan(configuration.theme, checkmark, checked);
    }
}
