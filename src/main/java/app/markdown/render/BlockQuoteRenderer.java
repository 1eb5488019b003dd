/*
 * Handles x_2 nodes by rendering their children between a ctx.h() reading and ctx.o(node, start).
 */
package app.markdown.render;

import oc.x_2;

public final class BlockQuoteRenderer implements ua.j_2<x_2> {
    @Override
    public final void a(ua.k_2 ctx, x_2 node) {
        final int start = ctx.h();
        ctx.r(node);
        ctx.o(node, start);
    }
}
