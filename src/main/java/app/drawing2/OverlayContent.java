package app.drawing2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import kotlin.jvm.functions.Function4;

public final class OverlayContent implements kotlin.jvm.functions.Function2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final Rect bounds;
	public final Brush brush;
	public final boolean filled;
	public final long color;
	public final long fillColor;
	public final long strokeColor;
	public final float strokeWidth;
	public final boolean dashed;
	public final float cornerRadius;
	public final Function4 pathEffect;
	public final int flags;
	public final int flags2;

	public OverlayContent(Modifier modifier, boolean enabled, Rect bounds, Brush brush, boolean filled, long color, long fillColor, long strokeColor, float strokeWidth, boolean dashed, float cornerRadius, Function4 pathEffect, int flags, int flags2) {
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
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		((Integer) p1).getClass();
		int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags2);
		Brush brush = this.brush;
		float f = this.cornerRadius;
		Function4 function4 = this.pathEffect;
		OverlayContentKt.OverlayContent(this.modifier, this.enabled, this.bounds, brush, this.filled, this.color, this.fillColor, this.strokeColor, this.strokeWidth, this.dashed, f, function4, composer, i, i2);
		return kotlin.Unit.INSTANCE;
	}
}
