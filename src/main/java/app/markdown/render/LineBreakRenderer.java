/*
 * Outputs one non-breaking space for z_2 nodes between ctx.b() and ctx.a(node); children are not
 * rendered.
 */
package app.markdown.render;

import oc.z_2;

public final class LineBreakRenderer implements ua.j_2<z_2> {
    @Override
    public final void a(ua.k_2 ctx, z_2 node) {
        ctx.b();
        final int start = ctx.h();
        ctx.c.a('\u00A0');
        ctx.o(node, start);
        ctx.a(node);
    }
}
