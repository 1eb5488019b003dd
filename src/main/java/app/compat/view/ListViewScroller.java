/*
 * Ties the auto-scroller to one list, kept typed for scrolling calls.
 */
package app.compat.view;

import W2.u_2;

public final class ListViewScroller extends ListViewAutoScroller {
    public final u_2 scrollView;

    public ListViewScroller(u_2 listView) {
        super(listView);
        scrollView = listView;
    }
}
