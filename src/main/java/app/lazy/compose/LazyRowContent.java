/*
 * Configures a LazyRowScope. On each invoke it wraps state, composableContent and pagerState in a
 * new ResendState inside a ComposableLambda, then hands the scope, Integer.MAX_VALUE as the count,
 * content, that lambda and 4 to I3_2.a.
 */
package app.lazy.compose;

import app.compose.ComposableLambda;

import com.google.android.gms.internal.measurement.I3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lazyrow.LazyRowScope;

public final class LazyRowContent implements Function1 {
    public final ItemContentSource state;
    public final Function1 content;
    public final ComposableLambda composableContent;
    public final UploadStatus2 pagerState;

    /**
     * The parameter order differs from the field order: content comes first, before state.
     */
    public LazyRowContent(Function1 content, ItemContentSource state, ComposableLambda composableContent, UploadStatus2 pagerState) {
        this.content = content;
        this.state = state;
        this.composableContent = composableContent;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object lazyListScope) {
        LazyRowScope $this$LazyRow = (LazyRowScope) lazyListScope;
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        int count = Integer.MAX_VALUE;
        ResendState resendState = new ResendState(this.state, this.composableContent, this.pagerState);
        ComposableLambda composableLambda = new ComposableLambda(967611966, true, resendState);
        I3_2.a($this$LazyRow, count, this.content, composableLambda, 4);
        return Unit.INSTANCE;
    }
}
