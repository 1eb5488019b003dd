package app.drawing2;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import kotlin.jvm.functions.Function4;

public final class SelectionOverlayContent implements kotlin.jvm.functions.Function2 {
	public final Modifier modifier;
	public final boolean enabled;
	public final Rect bounds;
	public final boolean filled;
	public final long color;
	public final long shadowColor;
	public final long fillColor;
	public final float strokeWidth;
	public final boolean dashed;
	public final float cornerRadius;
	public final Path framePath;
	public final Outline brush;
	public final Function4 pathEffect;
	public final int flags;
	public final int flags2;

	public SelectionOverlayContent(Modifier modifier, boolean enabled, Rect bounds, boolean filled, long color, long shadowColor, long fillColor, float strokeWidth, boolean dashed, float cornerRadius, Path framePath, Outline brush, Function4 pathEffect, int flags, int flags2) {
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
	public final Object invoke(Object p0, Object p1) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
		((Integer) p1).intValue();
		int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags2);
		OverlayContentKt.SelectionOverlayContent(this.modifier, this.enabled, this.bounds, this.filled, this.color, this.shadowColor, this.fillColor, this.strokeWidth, this.dashed, this.cornerRadius, this.framePath, this.brush, this.pathEffect, composer, i, i2);
		return kotlin.Unit.INSTANCE;
	}
}
