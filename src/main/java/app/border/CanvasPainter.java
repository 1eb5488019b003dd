package app.border;

import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import app.drawing2.DrawCalls;

import android.graphics.RectF;

import ui.colorpicker.ColorIndicatorDrawer;
import colorpicker.ColorPickerModel;

import mapping.SnapshotMapper;

import snapshot.SnapshotHolder;

/**
 * Canvas draw callbacks chosen by id; constructor arguments are state, id, shape, so state and
 * shape are swapped compared with their field order.
 */
public final class CanvasPainter implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final Object shape;
    public final Object state;

    public CanvasPainter(Object obj, int i, Object other) {
        this.id = i;
        this.state = obj;
        this.shape = other;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object shape = this.shape;
        switch (this.id) {
            case 0:
                GraphicsLayer layer = (GraphicsLayer) shape;
                DrawScope drawScope = (DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // Translates by the negated offset so the layer draws at the origin.
                float f = -((Rect) this.state).getLeft();
                float f2 = -((Rect) this.state).getTop();
                drawScope.getDrawContext().getTransform().translate(f, f2);
                try {
                    GraphicsLayerKt.drawLayer(drawScope, layer);
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Undoes the translation even if drawing throws, so later drawing is not
                    // offset.
                    drawScope.getDrawContext().getTransform().translate(-f, -f2);
                }
            case 1:
                DrawScope drawScope2 = (DrawScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                Canvas canvas = drawScope2.getDrawContext().getCanvas();
                canvas.save();
                // Clips to the full draw size so the indicator cannot paint outside the canvas.
                DrawCalls.clipRect(canvas, 0.0f, 0.0f, Float.intBitsToFloat((int) (DrawCalls.size(drawScope2) >> 32)), Float.intBitsToFloat((int) (DrawCalls.size(drawScope2) & 4294967295L)));
                ((ColorIndicatorDrawer) shape).invoke(canvas, DrawCalls.boxSize(DrawCalls.size(drawScope2)));
                canvas.restore();
                ColorPickerModel colorPickerModel = (ColorPickerModel) this.state;
                long position = DrawCalls.packedOffset(colorPickerModel.position.getValue());
                long color = DrawCalls.packedColor(colorPickerModel.color.getValue());
                // Center point rebuilt from the position's x and y.
                long center = ((((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) ((position) >> 32)))) << 32) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) ((position) & 4294967295L)))) & 4294967295L));
                Path outerCircle = AndroidPath_androidKt.Path();
                // Outer circle radius is 150 and inner is 120, giving a ring 30 wide. For a center
                // at (200, 200) the outer bounds are 50..350.
                float left = Float.intBitsToFloat((int) ((center) >> 32)) - 150.0f;
                float top = Float.intBitsToFloat((int) ((center) & 4294967295L)) - 150.0f;
                float right = Float.intBitsToFloat((int) ((center) >> 32)) + 150.0f;
                float bottom = Float.intBitsToFloat((int) ((center) & 4294967295L)) + 150.0f;
                Path.Direction direction = Path.Direction.CounterClockwise;
                outerCircle.addOval(new Rect(left, top, right, bottom), direction);
                Path innerCircle = AndroidPath_androidKt.Path();
                float innerLeft = Float.intBitsToFloat((int) ((center) >> 32)) - 120.0f;
                float innerTop = Float.intBitsToFloat((int) ((center) & 4294967295L)) - 120.0f;
                float innerRight = Float.intBitsToFloat((int) ((center) >> 32)) + 120.0f;
                float innerBottom = Float.intBitsToFloat((int) ((center) & 4294967295L)) + 120.0f;
                innerCircle.addOval(new Rect(innerLeft, innerTop, innerRight, innerBottom), direction);
                // ring between the two circles, filled with the selected color below
                Path ring = AndroidPath_androidKt.Path();
                DrawCalls.difference(ring, outerCircle, innerCircle);
                // Crosshair line pieces sit 5 to 35 units from the center, leaving a 10-unit gap
                // at the center itself.
                long lineStart = OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)), Float.intBitsToFloat((int) ((center) & 4294967295L)) - 35.0f);
                long lineEnd = OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)), Float.intBitsToFloat((int) ((center) & 4294967295L)) - 5.0f);
                long lineColor = Color.b;
                Paint paint = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint, lineColor);
                DrawCalls.setStroke(paint, true);
                paint.setStrokeWidth(5.0f);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                DrawCalls.drawLine(canvas, lineStart, lineEnd, paint);
                Paint paint2 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint2, lineColor);
                DrawCalls.setStroke(paint2, true);
                paint2.setStrokeWidth(5.0f);
                DrawCalls.drawLine(canvas, OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)), Float.intBitsToFloat((int) ((center) & 4294967295L)) + 5.0f), OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)), Float.intBitsToFloat((int) ((center) & 4294967295L)) + 35.0f), paint2);
                Paint paint3 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint3, lineColor);
                DrawCalls.setStroke(paint3, true);
                paint3.setStrokeWidth(4.0f);
                // Horizontal pieces use width 4 and vertical ones 5.
                DrawCalls.drawLine(canvas, OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)) - 35.0f, Float.intBitsToFloat((int) ((center) & 4294967295L))), OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)) - 5.0f, Float.intBitsToFloat((int) ((center) & 4294967295L))), paint3);
                Paint paint4 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint4, lineColor);
                DrawCalls.setStroke(paint4, true);
                paint4.setStrokeWidth(4.0f);
                DrawCalls.drawLine(canvas, OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)) + 5.0f, Float.intBitsToFloat((int) ((center) & 4294967295L))), OffsetKt.Offset(Float.intBitsToFloat((int) ((center) >> 32)) + 35.0f, Float.intBitsToFloat((int) ((center) & 4294967295L))), paint4);
                Paint paint5 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint5, lineColor);
                DrawCalls.setStroke(paint5, true);
                paint5.setStrokeWidth(4.0f);
                // Outlines both circles with stroke style so the ring has visible edges.
                DrawCalls.drawCircle(canvas, center, 150.0f, paint5);
                Paint paint6 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint6, lineColor);
                DrawCalls.setStroke(paint6, true);
                paint6.setStrokeWidth(4.0f);
                DrawCalls.drawCircle(canvas, center, 120.0f, paint6);
                Paint paint7 = AndroidPaint_androidKt.Paint();
                DrawCalls.setColor(paint7, color);
                DrawCalls.setStroke(paint7, false);
                // The ring is filled with the selected color after the outlines are drawn.
                canvas.drawPath(ring, paint7);
                // Signals the model's job once the frame has drawn.
                colorPickerModel.job.o();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.state;
                // A null callback skips the mapping entirely.
                if (callback != null) {
                    callback.invoke(SnapshotMapper.map((SnapshotHolder) shape));
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
