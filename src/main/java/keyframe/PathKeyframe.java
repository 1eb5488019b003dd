/*
 * A keyframe of points that also carries a Path from its start point to its end point. The
 * constructor copies values, interpolators and frames from the given keyframe, keeps that keyframe
 * for its control points, then builds the path once.
 */
package keyframe;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import app.animation.Keyframe;

import model.FontFamilyHolder;

import utils.PathUtils;

public final class PathKeyframe extends Keyframe<PointF> {
    public final Keyframe<PointF> keyframe;
    public Path path;
    public PathKeyframe(FontFamilyHolder fontFamilyHolder, Keyframe<PointF> keyframe) {
        super(fontFamilyHolder, (PointF) keyframe.startValue, (PointF) keyframe.endValue, keyframe.interpolator, keyframe.xInterpolator, keyframe.yInterpolator, keyframe.startFrame, keyframe.endFrame);
        this.keyframe = keyframe;
        this.createPath();
    }

    /**
     * path is set only when both points exist and differ; otherwise it keeps its previous value,
     * which is null after construction.
     */
    public final void createPath() {
        Object endValue = this.endValue;
        Object startValue = this.startValue;
        boolean samePoint;
        // Compares the start point with the end point's coordinates, so equal points produce no
        // path.
        if (endValue != null && startValue != null && ((PointF) startValue).equals(((PointF) endValue).x, ((PointF) endValue).y)) {
            samePoint = true;
        } else {
            samePoint = false;
        }

        if (startValue != null) {
            endValue = this.endValue;
            if (endValue != null && !samePoint) {
                PointF start = (PointF) startValue;
                PointF end = (PointF) endValue;
                PointF startControl = this.keyframe.startValuePoint;
                PointF endControl = this.keyframe.endValuePoint;
                Matrix matrix = PathUtils.sharedMatrix;
                Path newPath = new Path();
                newPath.moveTo(start.x, start.y);
                // Use a cubic curve only when at least one control point is non-zero.
                if (startControl != null && endControl != null && (startControl.length() != 0.0F || endControl.length() != 0.0F)) {
                    // Control points are offsets from their endpoints. For example, start (0,0),
                    // end (10,0), startControl (2,3) and endControl (−2,3) give curve controls at
                    // (2,3) and (8,3).
                    newPath.cubicTo(start.x + startControl.x, start.y + startControl.y, end.x + endControl.x, end.y + endControl.y, end.x, end.y);
                } else {
                    // Missing control points, or two of zero length, give a straight segment.
                    newPath.lineTo(end.x, end.y);
                }

                this.path = newPath;
            }
        }
    }
}
