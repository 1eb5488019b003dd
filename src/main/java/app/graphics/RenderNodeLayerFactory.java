/*
 * Returns a new RenderNode labelled "graphicsLayer" on every call.
 */
package app.graphics;

import android.graphics.RenderNode;

public final class RenderNodeLayerFactory {
    public static RenderNode createLayerNode() {
        return new RenderNode("graphicsLayer");
    }
}
