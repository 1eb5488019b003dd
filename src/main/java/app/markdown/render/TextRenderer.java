/*
 * Appends each text node's string to the buffer and then reports it to every registered span
 * handler.
 */
package app.markdown.render;

import java.util.ArrayList;

import oc.y_2;

public final class TextRenderer implements ua.j_2<y_2> {
    public final MarkdownCorePlugin plugin;

    public TextRenderer(MarkdownCorePlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void a(ua.k_2 ctx, y_2 node) {
        final String text = node.f;
        ctx.c.a.append(text);
        final MarkdownCorePlugin p = plugin;
        if (!p.spanHandlers.isEmpty()) {
            // ctx.h() is read after the append: for example, a ctx.h() of 15 with the text "hello"
            // gives a start of 10. With no handlers, ctx.h() is never called.
            final int start = ctx.h() - text.length();
            for (MarkdownCorePlugin.SpanHandler spHandler : (ArrayList<MarkdownCorePlugin.SpanHandler>) p.spanHandlers) {
                spHandler.onTextAdded(ctx, text, start);
            }
        }
    }
}
