/*
 * Recomposition callback that calls OverlayContentKt.SelectionOverlayContent again with its
 * captured arguments and the composer it receives. The second argument is unboxed as an Integer,
 * but its value is not used.
 */
package app.drawing2;

import androidx.compose.ui.Modifier;

public final class SelectionOverlayContent implements nb.p_2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final Q3.d_2 bounds;
	public final boolean filled;
	public final long color;
	public final long shadowColor;
	public final long fillColor;
	public final float strokeWidth;
	public final boolean dashed;
	public final float cornerRadius;
	public final R3.m0_2 framePath;
	public final R3.j0_2 brush;
	public final nb.r_2 pathEffect;
	public final int flags;
	public final int flags2;

	public SelectionOverlayContent(Modifier modifier, boolean enabled, Q3.d_2 bounds, boolean filled, long color, long shadowColor, long fillColor, float strokeWidth, boolean dashed, float cornerRadius, R3.m0_2 framePath, R3.j0_2 brush, nb.r_2 pathEffect, int flags, int flags2) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.bounds = bounds;
		this.filled = filled;
		this.color = color;
		this.shadowColor = shadowColor;
		this.fillColor = fillColor;
		this.strokeWidth = strokeWidth;
		this.dashed = dashed;
		this.cornerRadius = cornerRadius;
		this.framePath = framePath;
		this.brush = brush;
		this.pathEffect = pathEffect;
		this.flags = flags;
		this.flags2 = flags2;
	}

	@Override
	public final Object l(Object p0, Object p1) {
		y3.k_2 composer = (y3.k_2) p0;
		((Integer) p1).intValue();
		// Only the first flag word has its lowest bit forced on before y3.t_2.a, so 4 becomes 5
		// and 5 stays 5. The second word goes to y3.t_2.a as is.
		int i = y3.t_2.a(this.flags | 1);
		int i2 = y3.t_2.a(this.flags2);
		OverlayContentKt.SelectionOverlayContent(this.modifier, this.enabled, this.bounds, this.filled, this.color, this.shadowColor, this.fillColor, this.strokeWidth, this.dashed, this.cornerRadius, this.framePath, this.brush, this.pathEffect, composer, i, i2);
		return Za.z_2.a;
	}
}
