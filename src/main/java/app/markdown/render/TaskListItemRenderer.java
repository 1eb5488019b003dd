/*
 * Renders v_2 children and tags them with TASK_CHECKED, using the f of the grandparent when that
 * grandparent is an oc.r_2.
 */
package app.markdown.render;

import oc.v_2;

public final class TaskListItemRenderer implements ua.j_2<v_2> {
    @Override
    public final void a(ua.k_2 ctx, v_2 node) {
        boolean check = false;
        oc.a_2 parent = (oc.a_2) node.a;
        if (parent != null) {
            oc.a_2 node2 = (oc.a_2) parent.a;
            // Any other grandparent, or a null parent, leaves check false.
            if (node2 instanceof oc.r_2) {
                oc.r_2 m = (oc.r_2) node2;
                check = m.f;
            }
        }

        // Checked items skip both ctx.b() and ctx.a(node), while unchecked items get both.
        if (!check) ctx.b();
        final int start = ctx.h();
        ctx.r(node);
        MarkdownKeys.TASK_CHECKED.b(ctx.b, check);
        ctx.o(node, start);
        if (!check) ctx.a(node);
    }
}
