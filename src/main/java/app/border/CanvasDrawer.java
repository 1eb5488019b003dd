package app.border;

/**
 * Recomposition thunk that redraws the bordered graphic with the captured arguments.
 */
public final class CanvasDrawer implements nb.p_2 {
    public final int columns;
    public final int rows;
    public final float radius;
    public final U3.d_2 brush;
    public final long color;
    public final androidx.compose.ui.f_2 modifier;
    public final float strokeWidth;
    public final int flags;

    public CanvasDrawer(
            int columns,
            int rows,
            float radius,
            U3.d_2 brush,
            long color,
            androidx.compose.ui.f_2 modifier,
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

    @Override // nb.p_2
    public final Object l(Object obj, Object second) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) second).getClass();
        GraphicsBorderBox.drawBorderedGraphic(
                this.columns,
                this.rows,
                this.radius,
                this.brush,
                this.color,
                this.modifier,
                this.strokeWidth,
                composer,
                y3.t_2.a(this.flags | 1)
        );
        return Za.z_2.a;
    }
}
