/*
 * Static forwarders to RenderNode and View setters for camera distance, horizontal offset and
 * force-dark opt-out, plus a method that does nothing.
 */
package app.graphics;

import android.graphics.RenderNode;
import android.view.View;

public final class RenderNodeHelper {
    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void offsetLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void noop() {
    }
}
