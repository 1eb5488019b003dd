/*
 * Calls only ctx.b() for oc.j_2 nodes; no text or children are rendered.
 */
package app.markdown.render;

public final class ThematicBreakRenderer implements ua.j_2<oc.j_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.j_2 node) {
        ctx.b();
    }
}
