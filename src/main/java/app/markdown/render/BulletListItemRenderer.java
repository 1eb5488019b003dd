/*
 * Handles s_2 nodes by rendering their children first. It then tags the item through MarkdownKeys
 * as either an ordered item with a number taken from its u_2 parent, or a bullet with a depth
 * counted from its s_2 ancestors. Finally it closes the item with ctx.o.
 */
package app.markdown.render;

import com.google.android.gms.internal.measurement.G2_2;

import oc.s_2;
import oc.u_2;

public final class BulletListItemRenderer implements ua.j_2<s_2> {
    @Override
    public final void a(ua.k_2 ctx, s_2 node) {
        final int start = ctx.h();
        ctx.r(node);
        final oc.a_2 parent = (oc.a_2) node.a;
        final boolean isOl = parent instanceof u_2;
        final G2_2 attrs = ctx.b;
        if (isOl) {
            u_2 parentList = (u_2) parent;
            // Each ordered item takes the parent's current g and then increments it, so siblings
            // get consecutive numbers: a g of 3 gives this item 3 and leaves 4 for the next one.
            int num = parentList.g;
            MarkdownKeys.LIST_ITEM_TYPE.b(attrs, MarkdownKeys.ListItemType.ORDERED);
            MarkdownKeys.ORDERED_NUMBER.b(attrs, num);
            parentList.g++;
        }
        else {
            MarkdownKeys.LIST_ITEM_TYPE.b(attrs, MarkdownKeys.ListItemType.BULLET);
            int level = 0;
            // The walk starts at the parent, so the item itself is never counted: an item with no
            // s_2 ancestors gets level 0, and one under a single s_2 gets 1.
            oc.t_2 grandParent = (oc.a_2) node.a;
            while (grandParent != null) {
                if (grandParent instanceof s_2) ++level;
                grandParent = grandParent.c();
            }
            MarkdownKeys.BULLET_LEVEL.b(attrs, level);
        }
        ctx.o(node, start);
        // ctx.b() runs only when node.e is non-null, and only after ctx.o has closed the item.
        if (node.e != null) ctx.b();
    }
}
