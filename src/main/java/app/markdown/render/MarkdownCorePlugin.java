/*
 * Maps each core markdown node class to a renderer in f and to a wa handler in k. It keeps the
 * span handlers that TextRenderer calls after each text node. renderLinkText is shared by the
 * image and link renderers. Before the text is shown, a measures the xa.i_2 spans with the view's
 * paint and replaces any xa.l_2 spans with a single one over the whole text; h installs link
 * movement on the view when none is set.
 */
package app.markdown.render;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import java.util.ArrayList;

import oc.s_2;
import oc.u_2;
import oc.v_2;
import oc.w;
import oc.x_2;
import oc.y_2;
import oc.z_2;

public class MarkdownCorePlugin extends ua.a_2 {
    /**
     * A raw list that TextRenderer iterates as SpanHandler, so every entry added through
     * addSpanHandler must implement SpanHandler or the cast fails during rendering.
     */
    public final ArrayList spanHandlers = new ArrayList(0);
    public interface SpanHandler {
        /**
         * Receives the context, the text just appended and the start value TextRenderer computes
         * as ctx.h() minus the text length.
         */
        void onTextAdded(ua.k_2 ctx, String text, int renderStart);
    }

    static void renderLinkText(final ua.k_2 ctx, String url, String title, final oc.t_2 node) {
        ctx.b();
        final int start = ctx.h();
        final ua.p_2 buffer = ctx.c;
        final StringBuilder text = buffer.a;
        // The non-breaking space and the newline come first, so buffer.c receives text.length()
        // taken after them, which is the offset where spannableText is about to be appended.
        text.append('\u00A0').append('\n');
        final CharSequence spannableText = ctx.a.b.a(url, title);
        buffer.c(text.length(), spannableText);
        text.append(spannableText);
        ctx.b();
        buffer.a('\u00A0');
        // For links the url is null, since LinkRenderer passes null.
        MarkdownKeys.LINK_URL.b(ctx.b, url);
        ctx.o(node, start);
        ctx.a(node);
    }

    @Override
    public final void a(n.a_2 tv, SpannableStringBuilder spans) {
        xa.i_2[] msps = spans.getSpans(0, spans.length(), xa.i_2.class);
        if (msps!=null) {
            Paint p = tv.getPaint();
            for (xa.i_2 msp: msps) {
                // Adding 0.5 before the int cast rounds a positive width to the nearest whole
                // number: 12.4 becomes 12 and 12.6 becomes 13.
                msp.d = (int) (p.measureText(msp.b) + 0.5f);
            }
        }
        // Earlier xa.l_2 spans are removed first, so each call leaves exactly one of them over the
        // full text.
        xa.l_2[] lcss = spans.getSpans(0, spans.length(), xa.l_2.class);
        if (lcss!=null) {
            for (xa.l_2 m: lcss) {
                spans.removeSpan(m);
            }
        }
        spans.setSpan(new xa.l_2(tv), 0, spans.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    @Override
    public void f(ua.k_2.a_2 rendererBuilder) {
        // Each node class maps to one renderer here; oc.i_2 and oc.o_2 both end up in
        // renderLinkText.
        rendererBuilder.a(y_2.class, new TextRenderer(this));
        rendererBuilder.a(x_2.class, new BlockQuoteRenderer());
        rendererBuilder.a(oc.h_2.class, new ParagraphRenderer());
        rendererBuilder.a(oc.b_2.class, new ListRenderer(0));
        rendererBuilder.a(oc.d_2.class, new EmphasisRenderer());
        rendererBuilder.a(oc.i_2.class, new ImageRenderer());
        rendererBuilder.a(oc.o_2.class, new LinkRenderer());
        rendererBuilder.a(oc.n_2.class, new ListItemRenderer());
        rendererBuilder.a(oc.c_2.class, new GenericRenderer());
        rendererBuilder.a(u_2.class, new GenericRenderer());
        rendererBuilder.a(s_2.class, new BulletListItemRenderer());
        rendererBuilder.a(z_2.class, new LineBreakRenderer());
        rendererBuilder.a(oc.k_2.class, new HeadingRenderer());
        rendererBuilder.a(w.class, new HardBreakRenderer());
        rendererBuilder.a(oc.j_2.class, new ThematicBreakRenderer());
        rendererBuilder.a(v_2.class, new TaskListItemRenderer());
        rendererBuilder.a(oc.p_2.class, new Aa.c_2(1));
    }

    @Override
    public final void h(n.a_2 tv) {
        // An existing movement method is kept and only a missing one is replaced;
        // LinkMovementMethod makes clickable spans respond to taps.
        if (tv.getMovementMethod()==null) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void k(ua.i_2.a_2 builder) {
        // Images and links share this one wa.b_2 instance.
        final wa.b_2 listener = new wa.b_2();
        builder.a(x_2.class, new wa.h_2());
        builder.a(oc.h_2.class, new wa.d_2());
        builder.a(oc.b_2.class, new wa.a_2());
        builder.a(oc.d_2.class, new wa.c_2());
        builder.a(oc.i_2.class, listener);
        builder.a(oc.o_2.class, listener);
        builder.a(s_2.class, new wa.g());
        builder.a(oc.k_2.class, new wa.e_2());
        builder.a(oc.p_2.class, new wa.f_2());
        builder.a(z_2.class, new wa.i_2());
    }

    /**
     * Handlers are appended in call order, and TextRenderer calls them in that order.
     */
    public void addSpanHandler(Ja.a_2.a_3 linkifyListener) {
        spanHandlers.add(linkifyListener);
    }
}
