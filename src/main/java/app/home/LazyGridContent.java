/*
 * Fills the LazyVerticalGrid receiver in a fixed order. First comes one entry rendering the
 * section list, then an entry per element of items with keys from IndexedMapLambda, and last a web
 * banner entry, but only when the banner state currently holds a value. The same click handler
 * reaches both the section list and the item content.
 */
package app.home;

import android.content.Context;

import app.gallery.RouteMapperLambda;
import app.lists.ItemKeyLambda;

import java.util.List;

public final class LazyGridContent implements nb.l_2 {
    public final List items;
    public final List sections;
    public final nb.l_2 onItemClick;
    public final y3.p0_2 banner;
    public final Context context;

    public LazyGridContent(List items, List sections, nb.l_2 onItemClick, y3.p0_2 banner, Context context) {
        this.items = items;
        this.sections = sections;
        this.onItemClick = onItemClick;
        this.banner = banner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        k3.L_2 gridScope = (k3.L_2) arg;
        ob.l_2.f(gridScope, "$this$LazyVerticalGrid");
        // The section block is registered first, so it precedes every item; its content is wrapped
        // in G3.a_2 with a fixed key and the flag true.
        gridScope.c(null, new HomeItemLambda(0), null, new G3.a_2(423123617, true, new HomeSectionListContent(sections, onItemClick)));
        ItemKeyLambda itemKey = new ItemKeyLambda(1);
        List list = items;
        int size = list.size();
        IndexedMapLambda indexedMapLambda = new IndexedMapLambda(itemKey, 0, list);
        HomeDisposableEffectLambda homeDisposableEffectLambda = new HomeDisposableEffectLambda(NullItemLambda.instance, 0, list);
        HomeItemsContent homeItemsContent = new HomeItemsContent(list, onItemClick);
        // The count is items.size() taken just before this call, so an empty list adds no item
        // entries while the section block and banner logic still run.
        gridScope.b(size, indexedMapLambda, null, homeDisposableEffectLambda, new G3.a_2(699646206, true, homeItemsContent));
        HomeWebBannerView homeWebBannerView = (HomeWebBannerView) banner.getValue();
        // A null banner value skips the trailing entry; the value is read once per invoke, so a
        // banner that arrives later appears only when this lambda runs again.
        if (homeWebBannerView != null) {
            gridScope.c(null, new RouteMapperLambda(2), null, new G3.a_2(-2145791456, true, new HomeImageItemContent(homeWebBannerView, context)));
        }
        return Za.z_2.a;
    }
}
