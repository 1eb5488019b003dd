package app.drawing2;

import android.graphics.Canvas;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function4;
import app.ui.actions.GuardedLambda;

public final class SelectionFrameDrawer implements kotlin.jvm.functions.Function1 {
	public final boolean showFrame;
	public final Rect bounds;
	public final boolean filled;
	public final long color;
	public final long shadowColor;
	public final long frameColor;
	public final float cornerRadius;
	public final boolean selected;
	public final float strokeWidth;
	public final Path framePath;
	public final Function4 pathEffect;
	public final Outline frameBrush;

	public SelectionFrameDrawer(boolean showFrame, Rect bounds, boolean filled, long color, long shadowColor, long frameColor, float cornerRadius, boolean selected, float strokeWidth, Path framePath, Function4 pathEffect, Outline frameBrush) {
		this.showFrame = showFrame;
		this.bounds = bounds;
		this.filled = filled;
		this.color = color;
		this.shadowColor = shadowColor;
		this.frameColor = frameColor;
		this.cornerRadius = cornerRadius;
		this.selected = selected;
		this.strokeWidth = strokeWidth;
		this.framePath = framePath;
		this.pathEffect = pathEffect;
		this.frameBrush = frameBrush;
	}

	@Override
	public final Object invoke(Object p0) {
		DrawScope drawScope = (DrawScope) p0;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
		GuardedLambda guardedLambda = new GuardedLambda(13, this.frameBrush);
		LayeredDrawer layeredDrawer = new LayeredDrawer(this.color, this.bounds, this.filled, this.pathEffect, this.cornerRadius, this.shadowColor, guardedLambda);
		Canvas asAndroidCanvas = AndroidCanvas_androidKt.getNativeCanvas(drawScope.getDrawContext().getCanvas());
		int count = asAndroidCanvas.saveLayer(null, null);
		layeredDrawer.invoke(drawScope);
		asAndroidCanvas.restoreToCount(count);
		if (this.showFrame) {
			long j = this.shadowColor;
			Rect rect = this.bounds;
			float f = this.cornerRadius;
			DrawCalls.drawRect(drawScope, j, OffsetKt.Offset(rect.getLeft(), rect.getTop()), SizeKt.Size(rect.getWidth(), rect.getHeight()), DrawCalls.stroke(f));
			if (this.selected) {
				Path pathData = this.framePath;
				pathData.reset();
				if (!rect.equals(Rect.Companion.getZero())) {
					// short L-shaped marks at the four corners
					pathData.moveTo(rect.getLeft(), rect.getTop() + this.strokeWidth);
					pathData.lineTo(rect.getLeft(), rect.getTop());
					pathData.lineTo(rect.getLeft() + this.strokeWidth, rect.getTop());
					pathData.moveTo(rect.getRight() - this.strokeWidth, rect.getTop());
					pathData.lineTo(rect.getRight(), rect.getTop());
					pathData.lineTo(rect.getRight(), rect.getTop() + this.strokeWidth);
					pathData.moveTo(rect.getRight(), rect.getBottom() - this.strokeWidth);
					pathData.lineTo(rect.getRight(), rect.getBottom());
					pathData.lineTo(rect.getRight() - this.strokeWidth, rect.getBottom());
					pathData.moveTo(rect.getLeft() + this.strokeWidth, rect.getBottom());
					pathData.lineTo(rect.getLeft(), rect.getBottom());
					pathData.lineTo(rect.getLeft(), rect.getBottom() - this.strokeWidth);
				}
				float f2 = f * 2;
				DrawCalls.drawPath(drawScope, pathData, this.frameColor, DrawCalls.roundStroke(f2));
				// short handles centred on each edge
				float f3 = this.strokeWidth / 2;
				DrawCalls.drawLine(drawScope, this.frameColor, OffsetKt.Offset((rect.getLeft() + rect.getWidth() / 2) - f3, rect.getTop()), OffsetKt.Offset((rect.getLeft() + rect.getWidth() / 2) + f3, rect.getTop()), f2, true);
				DrawCalls.drawLine(drawScope, this.frameColor, OffsetKt.Offset((rect.getLeft() + rect.getWidth() / 2) - f3, rect.getBottom()), OffsetKt.Offset((rect.getLeft() + rect.getWidth() / 2) + f3, rect.getBottom()), f2, true);
				DrawCalls.drawLine(drawScope, this.frameColor, OffsetKt.Offset(rect.getLeft(), (rect.getTop() + rect.getHeight() / 2) - f3), OffsetKt.Offset(rect.getLeft(), (rect.getTop() + rect.getHeight() / 2) + f3), f2, true);
				DrawCalls.drawLine(drawScope, this.frameColor, OffsetKt.Offset(rect.getRight(), (rect.getTop() + rect.getHeight() / 2) - f3), OffsetKt.Offset(rect.getRight(), (rect.getTop() + rect.getHeight() / 2) + f3), f2, true);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
