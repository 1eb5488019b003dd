/*
 * Emits a single space for w nodes and renders nothing else.
 */
package app.markdown.render;

import oc.w;

public final class HardBreakRenderer implements ua.j_2<w> {
    @Override
    public final void a(ua.k_2 ctx, w node) {
        ctx.c.a(' ');
    }
}
