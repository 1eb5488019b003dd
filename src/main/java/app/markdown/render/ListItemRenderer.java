/*
 * Renders oc.n_2 children. When the config holds a span factory for oc.n_2, it also sets three
 * Ha.b_2 attributes and hands the factory's result to ctx.n with the start position.
 */
package app.markdown.render;

import com.google.android.gms.internal.measurement.G2_2;

public final class ListItemRenderer implements ua.j_2<oc.n_2> {
    @Override
    public final void a(ua.k_2 ctx, oc.n_2 node) {
        final ua.f_2 config = ctx.a;
        final ua.o_2 spanFactory = config.e.a(oc.n_2.class);
        // Without a factory, the children render with no attributes and no span.
        if (spanFactory == null) ctx.r(node);
        else {
            final ua.p_2 buffer = ctx.c;
            final int start = ctx.h();
            ctx.r(node);
            // When rendering the children leaves ctx.h() unchanged, one U+FFFC character is
            // appended before the attributes are set.
            if (start == ctx.h()) {
                buffer.a('\uFFFC');
            }
            boolean isTask = node.a instanceof oc.p_2;
            G2_2 attrs = ctx.b;
            // This throws NullPointerException when config.d is null, before any attribute is
            // written.
            config.d.getClass();
            Ha.b_2.a.b(attrs, node.f);
            Ha.b_2.b.b(attrs, isTask);
            Ha.b_2.c.b(attrs, null);
            ctx.n(start, spanFactory.a(config, attrs));
        }
    }
}
