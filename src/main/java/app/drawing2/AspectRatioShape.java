/*
 * Builds a rectangular outline for a generic shape, sized to an aspect ratio fitted into the given
 * size; the layout direction is null-checked but never read.
 */
package app.drawing2;

public final class AspectRatioShape implements nb.q_2 {
	public final AspectRatio aspectRatio;

	public AspectRatioShape(AspectRatio aspectRatio) {
		this.aspectRatio = aspectRatio;
	}

	@Override
	public final Object d(Object obj, Object obj2, Object obj3) {
		R3.m0_2 $this$GenericShape = (R3.m0_2) obj;
		Q3.f_2 size = (Q3.f_2) obj2;
		E4.m_2 layoutDirection = (E4.m_2) obj3;
		ob.l_2.f($this$GenericShape, "$this$GenericShape");
		ob.l_2.f(layoutDirection, "<unused var>");
		AspectRatio aspectRatio = this.aspectRatio;
		float width = Q3.f_2.d(size.a);
		float height = Q3.f_2.b(size.a);
		// fit the ratio inside the available size: full width for wide ratios, full height otherwise
		long sizeFromWidthHeight = aspectRatio.equals(AspectRatio.Unspecified) ? E4.r_2.c(width, height) : aspectRatio.aspectRatio > 1.0f ? E4.r_2.c(width, width / aspectRatio.aspectRatio) : E4.r_2.c(height * aspectRatio.aspectRatio, height);
		// Example: size 300x200 with ratio 0.5 takes the height branch and gives 100x200. Ratio
		// 1.0 also takes it and gives 200x200. Unspecified keeps 300x200.
		$this$GenericShape.o(b4.c_2.e(0L, sizeFromWidthHeight), R3.m0_2.a_2.CounterClockwise);
		return Za.z_2.a;
	}
}
