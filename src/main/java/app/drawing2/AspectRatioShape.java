package app.drawing2;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function3;

public final class AspectRatioShape implements Function3 {
	public final AspectRatio aspectRatio;

	public AspectRatioShape(AspectRatio aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		Path $this$GenericShape = (Path) obj;
		long size = DrawCalls.packedSize(obj2);
		LayoutDirection layoutDirection = (LayoutDirection) obj3;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$GenericShape, "$this$GenericShape");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "<unused var>");
		AspectRatio aspectRatio = this.aspectRatio;
		float width = Float.intBitsToFloat((int) (size >> 32));
		float height = Float.intBitsToFloat((int) (size & 4294967295L));
		// fit the ratio inside the available size: full width for wide ratios, full height otherwise
		long sizeFromWidthHeight = aspectRatio.equals(AspectRatio.Unspecified) ? SizeKt.Size(width, height) : aspectRatio.aspectRatio > 1.0f ? SizeKt.Size(width, width / aspectRatio.aspectRatio) : SizeKt.Size(height * aspectRatio.aspectRatio, height);
		$this$GenericShape.addRect(new Rect(0.0f, 0.0f, Float.intBitsToFloat((int) (sizeFromWidthHeight >> 32)), Float.intBitsToFloat((int) (sizeFromWidthHeight & 4294967295L))), Path.Direction.CounterClockwise);
		return kotlin.Unit.INSTANCE;
	}
}
