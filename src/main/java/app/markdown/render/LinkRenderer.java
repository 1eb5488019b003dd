/*
 * Passes oc.o_2 nodes to renderLinkText with a null url and node.f as the title.
 */
package app.markdown.render;

public final class LinkRenderer implements ua.j_2<oc.o_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.o_2 node) {
        MarkdownCorePlugin.renderLinkText(ctx, null, node.f, node);
    }
}
