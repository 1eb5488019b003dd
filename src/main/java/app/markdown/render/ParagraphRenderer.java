/*
 * Renders oc.h_2 children between a ctx.h() reading and ctx.o(node, start).
 */
package app.markdown.render;

public final class ParagraphRenderer implements ua.j_2<oc.h_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.h_2 node) {
        final int start = ctx.h();
        ctx.r(node);
        ctx.o(node, start);
    }
}
