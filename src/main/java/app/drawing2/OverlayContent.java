/*
 * Recomposition callback that calls OverlayContentKt.OverlayContent again with the arguments it
 * captured and the composer it is handed. The second argument only has to be an Integer; its value
 * is not read.
 */
package app.drawing2;

import androidx.compose.ui.Modifier;

public final class OverlayContent implements nb.p_2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final Q3.d_2 bounds;
	public final Brush brush;
	public final boolean filled;
	public final long color;
	public final long fillColor;
	public final long strokeColor;
	public final float strokeWidth;
	public final boolean dashed;
	public final float cornerRadius;
	public final nb.r_2 pathEffect;
	public final int flags;
	public final int flags2;

	public OverlayContent(Modifier modifier, boolean enabled, Q3.d_2 bounds, Brush brush, boolean filled, long color, long fillColor, long strokeColor, float strokeWidth, boolean dashed, float cornerRadius, nb.r_2 pathEffect, int flags, int flags2) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.bounds = bounds;
		this.brush = brush;
		this.filled = filled;
		this.color = color;
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
		this.strokeWidth = strokeWidth;
		this.dashed = dashed;
		this.cornerRadius = cornerRadius;
		this.pathEffect = pathEffect;
		this.flags = flags;
		this.flags2 = flags2;
	}

	@Override
	public final Object l(Object p0, Object p1) {
		y3.k_2 composer = (y3.k_2) p0;
		((Integer) p1).getClass();
		// Before y3.t_2.a, the first flag word gets its lowest bit forced on while the second
		// passes through as is. For example, flags 6 becomes 7 and flags 7 stays 7.
		int i = y3.t_2.a(this.flags | 1);
		int i2 = y3.t_2.a(this.flags2);
		Brush brush = this.brush;
		float f = this.cornerRadius;
		nb.r_2 function4 = this.pathEffect;
		OverlayContentKt.OverlayContent(this.modifier, this.enabled, this.bounds, brush, this.filled, this.color, this.fillColor, this.strokeColor, this.strokeWidth, this.dashed, f, function4, composer, i, i2);
		return Za.z_2.a;
	}
}
