/*
 * Builds the starting ZoomState for a gesture from an optional TransformInfo. With no info it
 * yields zoom 1 and offset 0. With info it reuses the stored offset, centroid and zoom, unless
 * there is a pivot whose recorded layout size fails the Q3.f_2.a test against the current one. In
 * that case it derives the zoom from the pivot scale and remaps the pivot offset through a
 * ZoomSession.
 */
package app.zoom;

import callbacks.RequestStatus;
import kotlin.jvm.internal.Intrinsics;
import packing.PackedValues;
import transform.SizeMath;
import transform.TransformInfo;

public final class ZoomStateTransform implements ZoomTransform {
    public final TransformInfo zoomSource;
    public final EnhancementSink zoomListener;

    public ZoomStateTransform(TransformInfo zoomSource, EnhancementSink zoomListener) {
        this.zoomSource = zoomSource;
        this.zoomListener = zoomListener;
    }

    @Override
    public final ZoomState transform(ZoomGesture gesture) {
        EnhancementSink zoomListener = this.zoomListener;
        Intrinsics.checkNotNullParameter(zoomListener, "this$0");
        TransformInfo transformInfo = this.zoomSource;

        long layoutSize = gesture.layoutSize;
        ZoomState zoomState;
        if (transformInfo != null) {
            ZoomSession session = new ZoomSession(zoomListener, gesture);

            long offset = PackedValues.toPacked(transformInfo.offset);
            // The pivot path applies only when the Q3.c_2.d test of the offset against 0L fails or
            // the zoom is not 1.0; otherwise the stored values are reused as they are.
            if (!Q3.c_2.d(offset, 0L) || transformInfo.zoom != 1.0f) {
                TransformInfo.Pivot pivot = transformInfo.pivot;
                // The pivot's layout size is unpacked from one long: the high 32 bits and the low
                // 32 bits each hold a float's raw bits.
                if (pivot == null ||
                        Q3.f_2.a(E4.r_2.c(Float.intBitsToFloat((int)(pivot.layoutSize >> 32)), Float.intBitsToFloat((int)(pivot.layoutSize & 0xFFFFFFFF))), layoutSize)) {
                    zoomState = new ZoomState(offset, PackedValues.toPacked(transformInfo.centroid), transformInfo.zoom);
                } else {
                    long packedScale = pivot.scale;
                    long scaleSize = h4.j0_2.a(Float.intBitsToFloat((int)(packedScale >> 32)), Float.intBitsToFloat((int)(packedScale & 0xFFFFFFFF)));
                    long pivotOffset = PackedValues.toPacked(pivot.offset);

                    // The zoom is a ratio of extents, so a pivot scale extent of 2000 over a
                    // content extent of 1000 gives zoom 2.
                    float zoom = SizeMath.extent(scaleSize) / SizeMath.extent(gesture.contentSize);
                    ScaleInfo scale = new ScaleInfo(zoom, gesture.contentSize);

                    long mapped = SizeMath.mapOffset(pivotOffset, scale.scaledSize(), 0L, new RequestStatus(2, gesture));
                    long targetOffset = Q3.c_2.j(mapped, gesture.contentOffset);
                    OffsetPair pair = new OffsetPair(gesture.contentOffset, targetOffset);

                    OffsetPair adjusted = (OffsetPair) session.invoke(pair, scale);
                    // Unlike the stored-value branches, this branch takes its centroid from the
                    // current layout size rather than from the TransformInfo.
                    zoomState = new ZoomState(adjusted.offset, E4.r_2.l(layoutSize), zoom);
                }
            } else {
                zoomState = new ZoomState(offset, PackedValues.toPacked(transformInfo.centroid), transformInfo.zoom);
            }
        } else {
            zoomState = new ZoomState(0L, E4.r_2.l(layoutSize), 1.0f);
        }

        return zoomState;
    }
}
