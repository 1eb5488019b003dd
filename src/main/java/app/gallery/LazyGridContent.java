package app.gallery;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableLongState;

/**
 * Builds the grid content: an optional leading picker cell, then one cell per item.
 */
public final class LazyGridContent implements Function1 {

    public final MutableLongState sizeState;

    public final Context context;

    public final androidx.compose.runtime.MutableState uriState;

    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public final androidx.compose.runtime.MutableState itemsState;

    public final PaletteGalleryViewModel viewModel;

    public LazyGridContent(MutableLongState sizeState, Context context, androidx.compose.runtime.MutableState uriState, androidx.activity.compose.ManagedActivityResultLauncher launcher, androidx.compose.runtime.MutableState itemsState, PaletteGalleryViewModel viewModel) {
        this.sizeState = sizeState;
        this.context = context;
        this.uriState = uriState;
        this.launcher = launcher;
        this.itemsState = itemsState;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        final Context context = this.context;
        androidx.compose.foundation.lazy.grid.LazyGridScope LazyVerticalGrid = (androidx.compose.foundation.lazy.grid.LazyGridScope) obj;
        Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
        // The picker cell is added only while sizeState holds Long.MIN_VALUE.
        if (this.sizeState.getValue().longValue() == Long.MIN_VALUE) {
            LazyVerticalGrid.item(null, new ActionHandler(0), null, new androidx.compose.runtime.internal.ComposableLambdaImpl(1452744963, true, new UriPickerItemContent(context, this.uriState, this.launcher)));
        }
        // The same list snapshot feeds the count, the key lambda, the content-type lambda and the
        // cell content.
        final List it = (List) this.itemsState.getValue();
        LazyVerticalGrid.items(it.size(), new IndexedItemAction(new UtilityLambda(0), it), null, new OverlaySwitchAction(NullResultLambda.INSTANCE, 0, it), new androidx.compose.runtime.internal.ComposableLambdaImpl(699646206, true, new ItemListContent(it, context, this.viewModel)));
        return Unit.INSTANCE;
    }
}
