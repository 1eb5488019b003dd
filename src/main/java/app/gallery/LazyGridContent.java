/*
 * Builds the content of a lazy vertical grid from captured state. When the size state holds
 * Long.MIN_VALUE, it first adds a single item rendered by UriPickerItemContent. It then adds one
 * item per element of the current items list, with the per-item helpers and ItemListContent all
 * built around that same list. The list is read once per invocation, so every helper sees the same
 * snapshot.
 */
package app.gallery;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.state3.v0_2;

public final class LazyGridContent implements Function1 {

    public final v0_2 sizeState;

    public final Context context;

    public final y3.p0_2 uriState;

    public final L2.k_2 launcher;

    public final y3.p0_2 itemsState;

    public final PaletteGalleryViewModel viewModel;

    public LazyGridContent(v0_2 sizeState, Context context, y3.p0_2 uriState, L2.k_2 launcher, y3.p0_2 itemsState, PaletteGalleryViewModel viewModel) {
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
        k3.L_2 LazyVerticalGrid = (k3.L_2) obj;
        Intrinsics.f(LazyVerticalGrid, "$this$LazyVerticalGrid");
        // The extra leading item appears only for the exact value Long.MIN_VALUE. Any other size,
        // including 0, leaves the grid with just the list items.
        if (this.sizeState.getValue().longValue() == Long.MIN_VALUE) {
            LazyVerticalGrid.c(null, new ActionHandler(0), null, new G3.a_2(1452744963, true, new UriPickerItemContent(context, this.uriState, this.launcher)));
        }
        final List it = (List) this.itemsState.getValue();
        LazyVerticalGrid.b(it.size(), new IndexedItemAction(new UtilityLambda(0), it), null, new OverlaySwitchAction(NullResultLambda.INSTANCE, 0, it), new G3.a_2(699646206, true, new ItemListContent(it, context, this.viewModel)));
        return Unit.a;
    }
}
