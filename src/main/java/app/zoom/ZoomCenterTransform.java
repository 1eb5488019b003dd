/*
 * Computes the ZoomState that results from multiplying an old zoom by a factor for a given
 * gesture. It validates the old scaled size, damps the factor under overzoom when the old size
 * sits at a range bound, then builds, coerces and validates the new scale. Finally it clamps the
 * offset through ZoomClamp and lets the EnhancementSink adjust it. Any invalid size or offset ends
 * in an IllegalStateException carrying the sink's debug info.
 */
package app.zoom;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import offsets.OffsetChecks;
import transform.SizeMath;

public final class ZoomCenterTransform implements ZoomTransform {
    public final ZoomState oldZoom;
    public final float zoomFactor;
    public final EnhancementSink zoomConfig;
    public final long minZoomOffset;
    public final long maxZoomOffset;

    public ZoomCenterTransform(ZoomState oldZoom, float zoomFactor, EnhancementSink zoomConfig, long minZoomOffset, long maxZoomOffset) {
        this.oldZoom = oldZoom;
        this.zoomFactor = zoomFactor;
        this.zoomConfig = zoomConfig;
        this.minZoomOffset = minZoomOffset;
        this.maxZoomOffset = maxZoomOffset;
    }

    @Override
    public final ZoomState transform(ZoomGesture gesture) {
        ZoomState oldZoom = this.oldZoom;
        EnhancementSink metadata = this.zoomConfig;
        Intrinsics.checkNotNullParameter(metadata, "this$0");

        ScaleInfo oldZoomRange = new ScaleInfo(oldZoom.zoom, gesture.contentSize);
        long oldSize = oldZoomRange.scaledSize();

        float scaleX = h4.i0_2.b(oldSize);
        float scaleY = h4.i0_2.c(oldSize);

        // The old scaled size must give two finite, non-negative values, so a NaN or infinite zoom
        // stops here before any arithmetic uses it.
        if (Float.isInfinite(scaleX) || Float.isNaN(scaleX) || scaleX < 0 ||
                Float.isInfinite(scaleY) || Float.isNaN(scaleY) || scaleY < 0) {
            Pair[] pairs = new Pair[0];
            throw new IllegalStateException(("Old zoom is invalid/infinite. " + metadata.debugInfo(pairs)).toString());
        }

        float zoomFactor = this.zoomFactor;
        boolean closing = zoomFactor < 1.0f;
        boolean enlarging = zoomFactor > 1.0f;

        DimensionRange range = metadata.spec().zoomRange;
        Intrinsics.checkNotNullParameter(range, "range");
        // True when the old scaled extent is within 0.001 of the size derived from max(maxZoom,
        // minZoomFor(contentSize)) over the content extent, or already beyond it.
        boolean canEnlargeFurther = SizeMath.extent(h4.i0_2.d(Math.max(range.maxZoom, range.minZoomFor(gesture.contentSize)) / SizeMath.extent(gesture.contentSize), gesture.contentSize))
                - SizeMath.extent(oldZoomRange.scaledSize()) < 0.001f;

        DimensionRange maxRange = metadata.spec().zoomRange;
        Intrinsics.checkNotNullParameter(maxRange, "range");
        // Mirror test for the lower bound: true when the old scaled extent is within 0.001 of, or
        // below, the size derived from minZoomFor(contentSize).
        boolean canCloseFurther = SizeMath.extent(oldZoomRange.scaledSize())
                - SizeMath.extent(h4.i0_2.d(maxRange.minZoomFor(gesture.contentSize) / SizeMath.extent(gesture.contentSize), gesture.contentSize)) < 0.001f;

        if (metadata.spec().overzoomEnabled) {
            if (enlarging && canEnlargeFurther) {
                // Damps the step to a tiny push past the bound: a factor of 1.5 becomes 1.5 / 250
                // + 1 = 1.006; a factor of exactly 1.0 is never damped.
                zoomFactor = zoomFactor / 250 + 1.0f;
            } else if (closing && canCloseFurther) {
                // Likewise a factor of 0.8 becomes 1 - 0.8 / 250 = 0.9968.
                zoomFactor = 1.0f - zoomFactor / 250;
            }
        }

        ScaleInfo newZoom = new ScaleInfo(oldZoom.zoom * zoomFactor, gesture.contentSize);
        Float zoomDelta = zoomFactor;

        // Either bound flag triggers the coercion, whatever the gesture direction; the scale is
        // kept within 90% of the minimum and 140% of the maximum, so min 1 and max 4 give 0.9 to
        // 5.6.
        if (metadata.spec().overzoomEnabled && (canCloseFurther || canEnlargeFurther)) {
            long baseSize = newZoom.baseSize;
            DimensionRange rg = metadata.spec().zoomRange;
            Intrinsics.checkNotNullParameter(rg, "range");
            float min = rg.minZoomFor(baseSize) / SizeMath.extent(baseSize);
            float max = Math.max(rg.maxZoom, rg.minZoomFor(baseSize)) / SizeMath.extent(baseSize);

            float coerced = RangesKt.coerceIn(newZoom.scale, (1.0f - 0.1f) * min, (1.0f + 0.4f) * max);
            newZoom = new ScaleInfo(coerced, baseSize);
        }

        long newSize = newZoom.scaledSize();
        float newScaleX = h4.i0_2.b(newSize);
        float newScaleY = h4.i0_2.c(newSize);
        // Besides finiteness, the smaller of the two values must be strictly positive, so a
        // zero-size result is rejected too.
        if (Float.isInfinite(newScaleX) || Float.isNaN(newScaleX) || newScaleX < 0 ||
                Float.isInfinite(newScaleY) || Float.isNaN(newScaleY) || newScaleY < 0 ||
                Math.min(h4.i0_2.b(newSize), h4.i0_2.c(newSize)) <= 0.0f) {
            String info = metadata.debugInfo(new Pair<>("zoomDelta", zoomDelta));
            throw new IllegalStateException(("New zoom is invalid/infinite = " + newZoom + ". " + info).toString());
        } else {
            long contentOffset = gesture.contentOffset;
            long oldOffset = oldZoom.offset;
            // The value combined from contentOffset and the old offset must pass
            // OffsetChecks.isFinite before it is clamped.
            if (!OffsetChecks.isFinite(Q3.c_2.k(contentOffset, oldOffset))) {
                throw new IllegalStateException(("Can't center around an infinite offset " + metadata.debugInfo()).toString());
            }

            long minZoom = this.minZoomOffset;
            long maxZoom = this.maxZoomOffset;
            // Built from both stored offset limits, both scales and the sink; its result's .a
            // field is the clamped value.
            Function1<Q3.c_2, Q3.c_2> bounds = new ZoomClamp(minZoom, oldZoomRange, newZoom, maxZoom, metadata);

            long clamped = bounds.invoke(new Q3.c_2(Q3.c_2.k(contentOffset, oldOffset))).a;
            long centroid = Q3.c_2.j(clamped, contentOffset);

            OffsetPair adjusted = metadata.adjustOffset(new OffsetPair(contentOffset, centroid), newZoom, gesture);
            // The stored minZoomOffset fills the second ZoomState slot, while the offset comes
            // from the sink's adjustment.
            return new ZoomState(adjusted.offset, minZoom, newZoom.scale);
        }
    }
}
