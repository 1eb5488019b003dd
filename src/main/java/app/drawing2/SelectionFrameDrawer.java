/*
 * Draws a selectable frame onto a canvas scope in two stages. First, a LayeredDrawer whose content
 * is a GuardedLambda built from frameBrush runs inside a saved canvas layer. Then, if showFrame is
 * set, a draw call in shadowColor covers the bounds. If selected is also set, corner marks and
 * edge handles follow in frameColor, built in the shared framePath.
 */
package app.drawing2;

import android.graphics.Canvas;
import app.ui.actions.GuardedLambda;

public final class SelectionFrameDrawer implements nb.l_2 {
	public final boolean showFrame;
	public final Q3.d_2 bounds;
	public final boolean filled;
	public final long color;
	public final long shadowColor;
	public final long frameColor;
	public final float cornerRadius;
	public final boolean selected;
	public final float strokeWidth;
	public final R3.m0_2 framePath;
	public final nb.r_2 pathEffect;
	public final R3.j0_2 frameBrush;

	public SelectionFrameDrawer(boolean showFrame, Q3.d_2 bounds, boolean filled, long color, long shadowColor, long frameColor, float cornerRadius, boolean selected, float strokeWidth, R3.m0_2 framePath, nb.r_2 pathEffect, R3.j0_2 frameBrush) {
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
		T3.e_2 drawScope = (T3.e_2) p0;
		ob.l_2.f(drawScope, "$this$Canvas");
		GuardedLambda guardedLambda = new GuardedLambda(13, this.frameBrush);
		// Arguments go by position: filled becomes the drawer's grid switch, cornerRadius its grid
		// stroke width and shadowColor its grid colour.
		LayeredDrawer layeredDrawer = new LayeredDrawer(this.color, this.bounds, this.filled, this.pathEffect, this.cornerRadius, this.shadowColor, guardedLambda);
		Canvas asAndroidCanvas = R3.s_2.a(drawScope.I0().a());
		// saveLayer(null, null) opens an offscreen layer over the whole canvas and returns the
		// save count. restoreToCount(count) composites it back and drops any saves the drawer left
		// open.
		int count = asAndroidCanvas.saveLayer(null, null);
		layeredDrawer.invoke(drawScope);
		asAndroidCanvas.restoreToCount(count);
		if (this.showFrame) {
			long j = this.shadowColor;
			Q3.d_2 rect = this.bounds;
			float f = this.cornerRadius;
			M5.b_2.n(drawScope, j, rect.h(), rect.g(), 0.0f, new T3.i_2(f, 0.0f, 0, 0, null, 30), 104);
			if (this.selected) {
				R3.m0_2 pathData = this.framePath;
				pathData.b();
				// When rect equals Q3.d_2.e no marks are added, yet the path is still drawn below.
				if (!rect.equals(Q3.d_2.e)) {
					// short L-shaped marks at the four corners
					pathData.k(Q3.c_2.f(rect.h()), Q3.c_2.g(rect.h()) + this.strokeWidth);
					// Trace for the first corner with rect.h() at (10,10) and strokeWidth 8: the
					// points are (10,18), (10,10), (18,10). The other corners use the same
					// pattern, with the offset signs chosen per corner.
					pathData.q(Q3.c_2.f(rect.h()), Q3.c_2.g(rect.h()));
					pathData.q(Q3.c_2.f(rect.h()) + this.strokeWidth, Q3.c_2.g(rect.h()));
					pathData.k(Q3.c_2.f(rect.i()) - this.strokeWidth, Q3.c_2.g(rect.i()));
					pathData.q(Q3.c_2.f(rect.i()), Q3.c_2.g(rect.i()));
					pathData.q(Q3.c_2.f(rect.i()), Q3.c_2.g(rect.i()) + this.strokeWidth);
					pathData.k(Q3.c_2.f(rect.d()), Q3.c_2.g(rect.d()) - this.strokeWidth);
					pathData.q(Q3.c_2.f(rect.d()), Q3.c_2.g(rect.d()));
					pathData.q(Q3.c_2.f(rect.d()) - this.strokeWidth, Q3.c_2.g(rect.d()));
					pathData.k(Q3.c_2.f(rect.c()) + this.strokeWidth, Q3.c_2.g(rect.c()));
					pathData.q(Q3.c_2.f(rect.c()), Q3.c_2.g(rect.c()));
					pathData.q(Q3.c_2.f(rect.c()), Q3.c_2.g(rect.c()) - this.strokeWidth);
				}
				// Twice cornerRadius is the line thickness of both marks and handles, while
				// strokeWidth sets their length.
				float f2 = f * 2;
				M5.b_2.l(drawScope, pathData, this.frameColor, new T3.i_2(f2, 0.0f, 1, 1, null, 18), 0, 52);
				// short handles centred on each edge
				float f3 = this.strokeWidth / 2;
				// Each handle spans strokeWidth, centred on the edge midpoint from rect.e(). With
				// strokeWidth 8 and a midpoint x of 100, the handle on rect.b runs from x=96 to
				// x=104.
				M5.b_2.j(drawScope, this.frameColor, B7.c_2.b(Q3.c_2.f(rect.e()) - f3, rect.b), B7.c_2.b(Q3.c_2.f(rect.e()) + f3, rect.b), f2, 1, null, 480);
				M5.b_2.j(drawScope, this.frameColor, B7.c_2.b(Q3.c_2.f(rect.e()) - f3, rect.d), B7.c_2.b(Q3.c_2.f(rect.e()) + f3, rect.d), f2, 1, null, 480);
				M5.b_2.j(drawScope, this.frameColor, B7.c_2.b(rect.a, Q3.c_2.g(rect.e()) - f3), B7.c_2.b(rect.a, Q3.c_2.g(rect.e()) + f3), f2, 1, null, 480);
				M5.b_2.j(drawScope, this.frameColor, B7.c_2.b(rect.c, Q3.c_2.g(rect.e()) - f3), B7.c_2.b(rect.c, Q3.c_2.g(rect.e()) + f3), f2, 1, null, 480);
			}
		}
		return Za.z_2.a;
	}
}
