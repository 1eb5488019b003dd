/*
 * Renders a node's children between ctx.b() and ctx.a(node); MarkdownCorePlugin.f registers it for
 * both oc.c_2 and u_2.
 */
package app.markdown.render;

import oc.t_2;

public final class GenericRenderer implements ua.j_2<t_2> {
    @Override
    public final void a(ua.k_2 ctx, t_2 node) {
        ctx.b();
        final int start = ctx.h();
        ctx.r(node);
        ctx.o(node, start);
        ctx.a(node);
    }
}
