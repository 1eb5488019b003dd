/*
 * Draws one layer in three steps: a draw call with the captured colour, then the supplied content
 * shifted by the top-left of the bounds, then an optional grid. The content works in coordinates
 * relative to the bounds. The first call and the grid use the scope's own coordinates.
 */
package app.drawing2;

import app.ui.actions.GuardedLambda;

public final class LayeredDrawer implements nb.l_2 {
	public final long color;
	public final Q3.d_2 bounds;
	public final boolean showGrid;
	public final nb.r_2 pathEffect;
	public final float strokeWidth;
	public final long gridColor;
	public final GuardedLambda drawContent;

	public LayeredDrawer(long color, Q3.d_2 bounds, boolean showGrid, nb.r_2 pathEffect, float strokeWidth, long gridColor, GuardedLambda drawContent) {
		this.color = color;
		this.bounds = bounds;
		this.showGrid = showGrid;
		this.pathEffect = pathEffect;
		this.strokeWidth = strokeWidth;
		this.gridColor = gridColor;
		this.drawContent = drawContent;
	}

	@Override
	public final Object invoke(Object p0) {
		GuardedLambda guardedLambda = this.drawContent;
		T3.e_2 drawScope = (T3.e_2) p0;
		ob.l_2.f(drawScope, "$this$drawWithLayer");
		M5.b_2.n(drawScope, this.color, 0L, 0L, 0.0f, null, 126);
		Q3.d_2 rect = this.bounds;
		float f = rect.a;
		L9.a_2 transform = drawScope.I0().a;
		float f2 = rect.b;
		// draw the content translated to the top-left of the bounds
		transform.e(f, f2);
		try {
			guardedLambda.invoke(drawScope);
		} finally {
			drawScope.I0().a.e(-f, -f2);
		}
		if (this.showGrid) {
			nb.r_2 function4 = this.pathEffect;
			float f3 = this.strokeWidth;
			long j = this.gridColor;
			// A supplied pathEffect replaces the default grid entirely. It receives the scope, the
			// bounds, the stroke width and the grid colour.
			if (function4 != null) {
				function4.h(drawScope, rect, Float.valueOf(f3), new R3.T_2(j));
			} else {
				// default grid: two horizontal and two vertical lines splitting the bounds in thirds
				float width = rect.j() / 3;
				float height = rect.f() / 3;
				for (int i = 1; i < 3; i++) {
					M5.b_2.j(drawScope, j, B7.c_2.b(rect.a, (i * height) + f2), B7.c_2.b(rect.c, (i * height) + f2), f3, 0, null, 496);
				}
				for (int i2 = 1; i2 < 3; i2++) {
					M5.b_2.j(drawScope, j, B7.c_2.b((i2 * width) + f, rect.b), B7.c_2.b((i2 * width) + f, rect.d), f3, 0, null, 496);
				}
			}
		}
		return Za.z_2.a;
	}
}
