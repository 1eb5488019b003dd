/*
 * Passes oc.i_2 nodes to renderLinkText, with node.i as the url and node.j as the title.
 */
package app.markdown.render;

public final class ImageRenderer implements ua.j_2<oc.i_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.i_2 node) {
        MarkdownCorePlugin.renderLinkText(ctx, node.i, node.j, node);
    }
}
