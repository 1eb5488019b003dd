package app.home;

import android.content.Context;

import app.gallery.RouteMapperLambda;
import app.lists.ItemKeyLambda;

import java.util.List;

/**
 * Builds the home grid in a fixed order: the section header, then one cell per item, then an
 * optional banner at the end.
 */
public final class LazyGridContent implements kotlin.jvm.functions.Function1 {
    public final List items;
    public final List sections;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final androidx.compose.runtime.MutableState banner;
    public final Context context;

    public LazyGridContent(List items, List sections, kotlin.jvm.functions.Function1 onItemClick, androidx.compose.runtime.MutableState banner, Context context) {
        this.items = items;
        this.sections = sections;
        this.onItemClick = onItemClick;
        this.banner = banner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.foundation.lazy.grid.LazyGridScope gridScope = (androidx.compose.foundation.lazy.grid.LazyGridScope) arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        // A single full-span item holding the section list; the integer is the stable composable
        // key.
        gridScope.item(null, new HomeItemLambda(0), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(423123617, true, new HomeSectionListContent(sections, onItemClick)));
        ItemKeyLambda itemKey = new ItemKeyLambda(1);
        List list = items;
        int size = list.size();
        IndexedMapLambda indexedMapLambda = new IndexedMapLambda(itemKey, 0, list);
        HomeDisposableEffectLambda homeDisposableEffectLambda = new HomeDisposableEffectLambda(NullItemLambda.instance, 0, list);
        HomeItemsContent homeItemsContent = new HomeItemsContent(list, onItemClick);
        // The item count is read once per build, so a change to the list takes effect only when
        // the grid is rebuilt.
        gridScope.items(size, indexedMapLambda, null, homeDisposableEffectLambda, new androidx.compose.runtime.internal.ComposableLambdaImpl(699646206, true, homeItemsContent));
        HomeWebBannerView homeWebBannerView = (HomeWebBannerView) banner.getValue();
        // The banner cell is emitted only once a banner value exists; while it is null the grid
        // simply ends after the items.
        if (homeWebBannerView != null) {
            gridScope.item(null, new RouteMapperLambda(2), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-2145791456, true, new HomeImageItemContent(homeWebBannerView, context)));
        }
        return kotlin.Unit.INSTANCE;
    }
}
