/*
 * Static helpers that turn off a RenderNode's clipping to its bounds and mark the node as having
 * overlapping rendering.
 */
package app.graphics;

import android.graphics.RenderNode;

public final class RenderNodeClipHelper {
    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

    /**
     * Returns the platform setter's boolean result.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }
}
