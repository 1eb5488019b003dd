/*
 * Handles two node kinds chosen by the constructor argument. Kind 0 treats the node as oc.b_2 and
 * wraps it in ctx.b() and ctx.a(node); any other value treats it as hc.a_2 and leaves those calls
 * out.
 */
package app.markdown.render;

public final class ListRenderer implements ua.j_2 {
    public final int kind;

    /**
     * MarkdownCorePlugin.f creates this with kind 0 for oc.b_2.
     */
    public ListRenderer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(final ua.k_2 ctx, oc.t_2 node) {
        switch (kind) {
            case 0:
                oc.b_2 block = (oc.b_2) node;
                ctx.b();
                final int start = ctx.h();
                ctx.r(block);
                ctx.o(block, start);
                ctx.a(block);
                return;
            default:
                hc.a_2 be = (hc.a_2) node;
                final int start2 = ctx.h();
                ctx.r(be);
                ctx.o(be, start2);
                return;
            }
    }
}
