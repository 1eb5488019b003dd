/*
 * Fills a LazyVerticalGrid scope when invoked with it. It first calls the scope's c with a lambda
 * that wraps an UploadStatus holding the header items, then calls its b with the item count and a
 * lambda that wraps an ApiErrorCode holding the full list. Both wrapped objects share the same
 * MutableState and ItemClickHandler.
 */
package app.sections;

import android.content.Context;

import java.util.List;

import k3.LazyGridScope;
import k3.K_2;

import app.state3.MutableState;

import content.ContentHost;

import G3.a_2;

import app.ui.MiscLambda;

import ob.Intrinsics;

import Za.Unit;

import nb.Function1;

public final class LazyGridContent implements Function1 {

    public final List items;

    public final List headerItems;

    public final ContentHost host;

    public final MutableState state;

    public final ItemClickHandler clickHandler;

    public final Context context;

    public final ItemListRenderer renderer;

    public LazyGridContent(List items, List headerItems, ContentHost host, MutableState state, ItemClickHandler clickHandler, Context context, ItemListRenderer renderer) {
        this.items = items;
        this.headerItems = headerItems;
        this.host = host;
        this.state = state;
        this.clickHandler = clickHandler;
        this.context = context;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyGridScope lazyGridScope = (LazyGridScope) obj;
        Intrinsics.f(lazyGridScope, "$this$LazyVerticalGrid");
        MiscLambda miscLambda = new MiscLambda(2);
        ContentHost host = this.host;
        // The header receives the header list, host, state, click handler and context, but not the
        // renderer.
        lazyGridScope.c(null, miscLambda, null, new a_2(318126586, true, new UploadStatus(this.headerItems, host, this.state, this.clickHandler, this.context)));
        List list = this.items;
        // The count passed is the list's size at the moment of this call.
        int size = list.size();
        // The per-item content captures the whole list with the renderer, state and click handler,
        // but not the host or context.
        lazyGridScope.b(size, null, null, K_2.e, new a_2(-1525353165, true, new ApiErrorCode(list, this.renderer, this.state, this.clickHandler)));
        return Unit.a;
    }
}
