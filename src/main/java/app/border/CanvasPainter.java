/*
 * Holds three unrelated bodies in one class, picked by id in invoke. The constructor puts its
 * first argument in state and its third in shape, and each case casts them to different types. Id
 * 0 draws a graphics layer shifted by values from state. Id 1 lets the indicator drawer paint the
 * canvas area, then overlays a ring in the model's color plus guide lines at the model's position.
 * Any other id maps shape and hands the result to the callback in state.
 */
package app.border;

import R3.A_2;
import R3.D_2;
import R3.O_2;
import R3.T_2;
import R3.m0_2;
import R3.y_2;

import android.graphics.RectF;

import ui.colorpicker.ColorIndicatorDrawer;
import colorpicker.ColorPickerModel;

import mapping.SnapshotMapper;

import snapshot.SnapshotHolder;

public final class CanvasPainter implements nb.l_2 {
    public final int id;
    public final Object shape;
    public final Object state;

    public CanvasPainter(Object obj, int i, Object other) {
        this.id = i;
        this.state = obj;
        this.shape = other;
    }

    @Override // nb.l_2
    public final Object invoke(Object obj) {
        Object shape = this.shape;
        switch (this.id) {
            case 0:
                U3.d_2 layer = (U3.d_2) shape;
                T3.e_2 drawScope = (T3.e_2) obj;
                ob.l_2.f(drawScope, "$this$Canvas");
                float f = -((Q3.d_2) this.state).a;
                float f2 = -((Q3.d_2) this.state).b;
                // The same call runs with the negated values in finally, so the scope is put back
                // even if drawing the layer throws.
                drawScope.I0().a.e(f, f2);
                try {
                    U3.f_2.a(drawScope, layer);
                    return Za.z_2.a;
                } finally {
                    drawScope.I0().a.e(-f, -f2);
                }
            case 1:
                T3.e_2 drawScope2 = (T3.e_2) obj;
                ob.l_2.f(drawScope2, "$this$Canvas");
                O_2 canvas = drawScope2.I0().a();
                // The calls from save() through n() enclose only the indicator drawing. j receives
                // both dimensions of t().
                canvas.save();
                canvas.j(0.0f, 0.0f, Q3.f_2.d(drawScope2.t()), Q3.f_2.b(drawScope2.t()), 1);
                ((ColorIndicatorDrawer) shape).l(canvas, new Q3.f_2(drawScope2.t()));
                canvas.n();
                ColorPickerModel colorPickerModel = (ColorPickerModel) this.state;
                long position = ((Q3.c_2) colorPickerModel.position.getValue()).a;
                long color = ((T_2) colorPickerModel.color.getValue()).a;
                long center = B7.c_2.b(Q3.c_2.f(position), Q3.c_2.g(position));
                A_2 outerCircle = D_2.a();
                // The outer bounds are 150 from center on each side. With center components 400
                // and 300, left/top/right/bottom are 250, 150, 550, 450.
                float left = Q3.c_2.f(center) - 150.0f;
                float top = Q3.c_2.g(center) - 150.0f;
                float right = Q3.c_2.f(center) + 150.0f;
                float bottom = Q3.c_2.g(center) + 150.0f;
                m0_2.a_2 direction = m0_2.a_2.CounterClockwise;
                // The RectF is created only when the path has none, and it is then reused by set.
                if (outerCircle.b == null) {
                    outerCircle.b = new RectF();
                }
                outerCircle.b.set(left, top, right, bottom);
                outerCircle.a.addOval(outerCircle.b, D_2.b(direction));
                A_2 innerCircle = D_2.a();
                // The inner bounds use 120, so the ring is 30 units wide. With the same center
                // they are 280, 180, 520, 420.
                float innerLeft = Q3.c_2.f(center) - 120.0f;
                float innerTop = Q3.c_2.g(center) - 120.0f;
                float innerRight = Q3.c_2.f(center) + 120.0f;
                float innerBottom = Q3.c_2.g(center) + 120.0f;
                if (innerCircle.b == null) {
                    innerCircle.b = new RectF();
                }
                innerCircle.b.set(innerLeft, innerTop, innerRight, innerBottom);
                innerCircle.a.addOval(innerCircle.b, D_2.b(direction));
                // ring between the two circles, filled with the selected color below
                A_2 ring = D_2.a();
                ring.j(outerCircle, innerCircle, 0);
                // Four segments in color T_2.b follow. Two span offsets 5 to 35 on either side of
                // one component of center with q set to 5, and two do the same along the other
                // component with q set to 4. The 5 leaves a 10-unit gap at the center.
                long lineStart = Q3.c_2.b(0.0f, Q3.c_2.g(center) - 35.0f, 1, center);
                long lineEnd = Q3.c_2.b(0.0f, Q3.c_2.g(center) - 5.0f, 1, center);
                long lineColor = T_2.b;
                y_2 paint = R3.z_2.a();
                paint.i(lineColor);
                paint.r(1);
                paint.q(5.0f);
                Za.z_2 unit = Za.z_2.a;
                canvas.t(lineStart, lineEnd, paint);
                y_2 paint2 = R3.z_2.a();
                paint2.i(lineColor);
                paint2.r(1);
                paint2.q(5.0f);
                canvas.t(Q3.c_2.b(0.0f, Q3.c_2.g(center) + 5.0f, 1, center), Q3.c_2.b(0.0f, Q3.c_2.g(center) + 35.0f, 1, center), paint2);
                y_2 paint3 = R3.z_2.a();
                paint3.i(lineColor);
                paint3.r(1);
                paint3.q(4.0f);
                canvas.t(Q3.c_2.b(Q3.c_2.f(center) - 35.0f, 0.0f, 2, center), Q3.c_2.b(Q3.c_2.f(center) - 5.0f, 0.0f, 2, center), paint3);
                y_2 paint4 = R3.z_2.a();
                paint4.i(lineColor);
                paint4.r(1);
                paint4.q(4.0f);
                canvas.t(Q3.c_2.b(Q3.c_2.f(center) + 5.0f, 0.0f, 2, center), Q3.c_2.b(Q3.c_2.f(center) + 35.0f, 0.0f, 2, center), paint4);
                y_2 paint5 = R3.z_2.a();
                paint5.i(lineColor);
                paint5.r(1);
                paint5.q(4.0f);
                // canvas.m is called with 150 and 120, matching the two oval sizes, in the same
                // line color.
                canvas.m(150.0f, center, paint5);
                y_2 paint6 = R3.z_2.a();
                paint6.i(lineColor);
                paint6.r(1);
                paint6.q(4.0f);
                canvas.m(120.0f, center, paint6);
                y_2 paint7 = R3.z_2.a();
                paint7.i(color);
                // The ring is filled last with the selected color, using r(0) where every line
                // paint used r(1).
                paint7.r(0);
                canvas.q(ring, paint7);
                colorPickerModel.job.o();
                return Za.z_2.a;
            default:
                nb.l_2 callback = (nb.l_2) this.state;
                // With a null callback the mapping is skipped, so SnapshotMapper.map runs only
                // when a receiver exists.
                if (callback != null) {
                    callback.invoke(SnapshotMapper.map((SnapshotHolder) shape));
                }
                return Za.z_2.a;
        }
    }
}
