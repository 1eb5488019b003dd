/*
 * Captures the arguments of one drawBorderedGraphic call so the call can be run again later with a
 * Composer. The constructor stores all eight values, and invoke only reads them, passing them on
 * in the same order followed by a fixed trailing 0.
 */
package app.border;

public final class CanvasDrawer implements kotlin.jvm.functions.Function2 {
    public final int columns;
    public final int rows;
    public final float radius;
    public final androidx.compose.ui.graphics.layer.GraphicsLayer brush;
    public final long color;
    public final androidx.compose.ui.Modifier modifier;
    public final float strokeWidth;
    /**
     * Changed-flags bitmask from the captured call. invoke never alters this field; it sets bit 1
     * on a copy each time.
     */
    public final int flags;

    public CanvasDrawer(
            int columns,
            int rows,
            float radius,
            androidx.compose.ui.graphics.layer.GraphicsLayer brush,
            long color,
            androidx.compose.ui.Modifier modifier,
            float strokeWidth,
            int flags
    ) {
        this.columns = columns;
        this.rows = rows;
        this.radius = radius;
        this.brush = brush;
        this.color = color;
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object second) {
        // Both arguments are cast. The Integer's value is discarded, so only its type is checked,
        // and anything else fails here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) second).getClass();
        GraphicsBorderBoxKt.drawBorderedGraphic(
                this.columns,
                this.rows,
                this.radius,
                this.brush,
                this.color,
                this.modifier,
                this.strokeWidth,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                0
        );
        return kotlin.Unit.INSTANCE;
    }
}
