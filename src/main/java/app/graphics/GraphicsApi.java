/*
 * Static wrappers that forward directly to Android's BlendModeColorFilter, Canvas and RenderNode
 * APIs and hold no state.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.RenderNode;

public final class GraphicsApi {
    public static BlendModeColorFilter createColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void drawTransparent(Canvas canvas, BlendMode blendMode) {
        // Color 0 is fully transparent black, so what happens to existing pixels depends entirely
        // on the blend mode passed in.
        canvas.drawColor(0, blendMode);
    }

    public static RenderNode createComposeRenderNode() {
        // Each call returns a new node; the string only labels it.
        return new RenderNode("Compose");
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }
}
