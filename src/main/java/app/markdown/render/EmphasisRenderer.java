/*
 * Writes node.f straight into the buffer between two non-breaking spaces and never renders the
 * node's children.
 */
package app.markdown.render;

public final class EmphasisRenderer implements ua.j_2<oc.d_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.d_2 node) {
        final int start = ctx.h();
        final ua.p_2 buffer = ctx.c;
        buffer.a
                .append('\u00A0')
                .append(node.f);
        buffer.a('\u00A0');
        ctx.o(node, start);
    }
}
