/*
 * Repeats an EditBrushScreenKt.toggleOptions call with the eight values captured at construction
 * whenever it is invoked with a Composer, returning Unit.INSTANCE.
 */
package app.palette.editbrush;

import app.drawing.DrawingStatus;
import app.drawing.DrawingTool;

import app.editor.ActionRunner;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemContent implements Function2 {
    public final int flags;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final Function0 onClick;
    public final ActionRunner colors;
    public final DrawingTool icon;
    public final DrawingStatus style;

    /**
     * The parameter order matches the toggleOptions argument order; the three adjacent booleans
     * enabled, selected and checked would still compile if swapped, so keep them aligned.
     */
    public ListItemContent(String label, boolean enabled, boolean selected, boolean checked, Function0 function0, ActionRunner actionRunner, DrawingTool drawingTool, DrawingStatus drawingStatus, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.onClick = function0;
        this.colors = actionRunner;
        this.icon = drawingTool;
        this.style = drawingStatus;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        EditBrushScreenKt.toggleOptions(this.label, this.enabled, this.selected, this.checked, this.onClick, this.colors, this.icon, this.style, (Composer) p1, changed);
        return Unit.INSTANCE;
    }
}
