/*
 * Returns a ZoomState assembled from stored values, namely the offset of startZoom, the stored
 * centroid and the scale of zoomRange, so each transform call yields the same state whatever
 * gesture is passed.
 */
package app.zoom;

public final class FixedZoomTransform implements ZoomTransform {
    public final OffsetPair startZoom;
    public final ScaleInfo zoomRange;
    public final long centroid;

    public FixedZoomTransform(ZoomState zoomStatez, OffsetPair startZoom, ScaleInfo zoomRange, long centroid) {
        this.startZoom = startZoom;
        this.zoomRange = zoomRange;
        this.centroid = centroid;
    }

    @Override
    public final ZoomState transform(ZoomGesture gesture) {
        OffsetPair rootOffset = this.startZoom;
        ScaleInfo targetZoom = this.zoomRange;
        long centroid = this.centroid;
        return new ZoomState(rootOffset.offset, centroid, targetZoom.scale);
    }
}
