package app.drawing2;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import app.ui.actions.GuardedLambda;
import kotlin.jvm.functions.Function4;

public final class LayeredDrawer implements kotlin.jvm.functions.Function1 {
	public final long color;
	public final Rect bounds;
	public final boolean showGrid;
	public final Function4 pathEffect;
	public final float strokeWidth;
	public final long gridColor;
	public final GuardedLambda drawContent;

	public LayeredDrawer(long color, Rect bounds, boolean showGrid, Function4 pathEffect, float strokeWidth, long gridColor, GuardedLambda drawContent) {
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
		DrawScope drawScope = (DrawScope) p0;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithLayer");
		DrawCalls.drawRect(drawScope, this.color);
		Rect rect = this.bounds;
		float f = rect.getLeft();
		DrawTransform transform = drawScope.getDrawContext().getTransform();
		float f2 = rect.getTop();
		// draw the content translated to the top-left of the bounds
		transform.translate(f, f2);
		try {
			guardedLambda.invoke(drawScope);
		} finally {
			drawScope.getDrawContext().getTransform().translate(-f, -f2);
		}
		if (this.showGrid) {
			Function4 function4 = this.pathEffect;
			float f3 = this.strokeWidth;
			long j = this.gridColor;
			if (function4 != null) {
				function4.invoke(drawScope, rect, Float.valueOf(f3), DrawCalls.boxColor(j));
			} else {
				// default grid: two horizontal and two vertical lines splitting the bounds in thirds
				float width = rect.getWidth() / 3;
				float height = rect.getHeight() / 3;
				for (int i = 1; i < 3; i++) {
					DrawCalls.drawLine(drawScope, j, OffsetKt.Offset(rect.getLeft(), (i * height) + f2), OffsetKt.Offset(rect.getRight(), (i * height) + f2), f3, false);
				}
				for (int i2 = 1; i2 < 3; i2++) {
					DrawCalls.drawLine(drawScope, j, OffsetKt.Offset((i2 * width) + f, rect.getTop()), OffsetKt.Offset((i2 * width) + f, rect.getBottom()), f3, false);
				}
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
