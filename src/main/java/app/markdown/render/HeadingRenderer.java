/*
 * Renders oc.k_2 children the same way GenericRenderer does, and passes node.f to
 * MarkdownKeys.HEADING_LEVEL once the children are done.
 */
package app.markdown.render;

public final class HeadingRenderer implements ua.j_2<oc.k_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.k_2 node) {
        ctx.b();
        final int start = ctx.h();
        ctx.r(node);
        MarkdownKeys.HEADING_LEVEL.b(ctx.b, node.f);
        ctx.o(node, start);
        ctx.a(node);
    }
}
