/*
 * Serves as one of two callbacks chosen by kind. With kind 0 it turns a Boolean into a gallery
 * navigation on a PaletteScreenNavigator. With any other kind it draws a freehand canvas. In
 * drawing mode each call reads the DrawingState status, moves the shared PathTracker and
 * last-offset states along, then paints every committed stroke plus the in-progress path inside
 * one saved layer. The two MutableState objects come from the caller, so the path and the last
 * offset persist between draw calls.
 */
package app.jobs;

import android.graphics.Canvas;

import graphics.Paths;

import app.palette.filter.PaletteScreenNavigator;

import app.state3.MutableState;

public final class CanvasDrawFunction implements functions.Function1 {
    /**
     * Chosen once at construction; every value other than 0 takes the drawing branch.
     */
    public final int kind;
    /**
     * For kind 0, state is a PaletteScreenNavigator and first and second are Strings; otherwise
     * state is a DrawingState, first is the MutableState holding the PathTracker and second the
     * MutableState holding the last Offset.
     */
    public final Object state;
    public final Object first;
    public final Object second;

    public CanvasDrawFunction(Object state, Object first, Object second, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                {
                    // Unboxing throws if input is null; the flag goes straight to openGallery.
                    boolean booleanValue = (Boolean) input;
                    // Wraps the two captured strings in construction order, first then second.
                    app.palette.filter.ImageOperation.EnhancementResult result = new app.palette.filter.ImageOperation.EnhancementResult((String) first, (String) second);
                    editing.NavigationMode mode = editing.NavigationMode.NavigateWithUri;
                    ((PaletteScreenNavigator) state).openGallery(result, booleanValue, mode);
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    drawscope.DrawScope drawScope = (drawscope.DrawScope) input;
                    checks.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                    drawing.DrawingState drawingState = (drawing.DrawingState) state;
                    // Ordinal 1 starts a path, 2 extends it and 3 finishes and commits it; any
                    // other ordinal leaves the path alone and only redraws.
                    int ordinal = drawingState.getStatus().ordinal();
                    MutableState pathState = (MutableState) first;
                    MutableState positionState = (MutableState) second;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Finish: the tracker is closed at the current background offset
                            // before its path is captured into a stroke.
                            if (ordinal == 3) {
                                ((drawing.PathTracker) pathState.getValue()).end(geometry.Offset.getX(drawingState.getBackground()), geometry.Offset.getY(drawingState.getBackground()));
                                // The stroke pairs the tracker's path with the brush style in
                                // force right now.
                                base.Pair stroke = new base.Pair<>(((drawing.PathTracker) pathState.getValue()).path, drawingState.getBrushStyle());
                                // Commits only in Draw mode or while eraserActive holds true;
                                // otherwise the finished path is dropped. Committing clears
                                // redoStrokes, so redo cannot bring back strokes from before this
                                // new one.
                                if (drawingState.getMode() == app.drawing.BrushMode.Draw || (Boolean) drawingState.eraserActive.getValue()) {
                                    drawingState.currentStroke.setValue(stroke);
                                    drawingState.strokes.add(stroke);
                                    drawingState.redoStrokes.clear();
                                }
                                // A fresh tracker replaces the old one, so later moves cannot
                                // extend the path object already held by the committed stroke.
                                pathState.setValue(new drawing.PathTracker(Paths.create()));
                                // Stores a new BrushStyle built from the current color, alpha and
                                // width: the values stay the same while the object changes.
                                brush.BrushStyle style = new brush.BrushStyle(drawingState.getBrushStyle().color, drawingState.getBrushStyle().alpha, drawingState.getBrushStyle().width);
                                drawingState.brushStyle.setValue(style);
                                // Sets the position to a fixed packed value, then reloads the
                                // last-offset state from getBackground().
                                drawingState.setPosition(9205357640488583168L);
                                long position = drawingState.getBackground();
                                positionState.setValue(new geometry.Offset(position));
                                // Returning to Idle keeps the in-progress path from being drawn
                                // below until the next start.
                                drawingState.setStatus(brush.DrawStatus.Idle);
                            }
                        } else {
                            ((drawing.PathTracker) pathState.getValue()).move(((geometry.Offset) positionState.getValue()).packedValue, drawingState.getBackground());
                            // The move above used the stored offset as its start; storing the
                            // current offset makes it the start of the next segment.
                            long position = drawingState.getBackground();
                            positionState.setValue(new geometry.Offset(position));
                        }
                    } else {
                        ((drawing.PathTracker) pathState.getValue()).start(geometry.Offset.getX(drawingState.getBackground()), geometry.Offset.getY(drawingState.getBackground()));
                        // The start point becomes the previous offset for the first move.
                        long position = drawingState.getBackground();
                        positionState.setValue(new geometry.Offset(position));
                    }
                    // Everything drawn between saveLayer and restoreToCount goes into one layer;
                    // the returned count lets the restore pop exactly this layer.
                    Canvas canvas = graphics.NativeCanvas.of(drawScope.getDrawContext().getCanvas());
                    int saveLayer = canvas.saveLayer(null, null);
                    drawingState.drawAll(drawScope);
                    // The live path is drawn only while a stroke is in progress; once ordinal 3
                    // has set Idle, only committed strokes appear.
                    if (drawingState.getStatus() != brush.DrawStatus.Idle) {
                        drawing.DrawingState.drawPath(drawScope, drawingState.getBrushStyle(), ((drawing.PathTracker) pathState.getValue()).path, drawingState.getBrushStyle().width);
                    }
                    canvas.restoreToCount(saveLayer);
                    return base.Unit.INSTANCE;
                }
        }
    }
}
