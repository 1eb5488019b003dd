/*
 * Supplies one of two single-argument callbacks chosen by kind, reusing the three Object fields
 * with different types per kind. Kind 0 is a LazyRow content block: it reads the current item list
 * from the itemsState MutableState. It then hands the list size, plus three lambdas built over
 * that same list, to the scope's a. Any other kind handles a UiError: it calls b() on itemsState,
 * then shows the error message through showShortMessage with itemState and selection.
 */
package app.cyraro.gallery;

import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.navigation.ActionLambda;
import app.ui3.HelperFunctionKt;
import app.ui3.UiError;

public final class SelectionContent implements Function1 {
    public final int kind;
    public final Object itemsState;
    public final Object itemState;
    public final Object selection;

    /**
     * The constructor takes kind last, while invoke reads it first. The field names fit kind 0
     * only; for the error branch the fields hold other types.
     */
    public SelectionContent(Object itemsState, Object itemState, Object selection, int i) {
        this.kind = i;
        this.itemsState = itemsState;
        this.itemState = itemState;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                j3.B_2 lazyRowScope = (j3.B_2) obj;
                Intrinsics.checkNotNullParameter(lazyRowScope, "$this$LazyRow");
                // The list is read once per invocation. Every lambda below captures that same
                // snapshot, so the size passed always matches the list they index.
                List list = (List) ((MutableState) this.itemsState).getValue();
                ActionLambda actionLambda = new ActionLambda(2);
                int size = list.size();
                GalleryDispatchFunction galleryDispatchFunction = new GalleryDispatchFunction(actionLambda, 0, list);
                DiscardingFunction2 discardingFunction2 = DiscardingFunction2.INSTANCE;
                // The item renderer is wrapped in a ComposableLambdaImpl with a fixed key and
                // tracking enabled. It gets the item state holder and the view model from the
                // other two fields.
                lazyRowScope.a(size, galleryDispatchFunction, new GalleryClearFunction(discardingFunction2, list, 0), new ComposableLambdaImpl(-632812321, true, new GalleryItemRenderer(list, (y3.v0_2) this.itemState, (CyraroGalleryViewModel) this.selection, 0)));
                return Unit.INSTANCE;
            default:
                UiError uiError = (UiError) obj;
                Intrinsics.checkNotNullParameter(uiError, "it");
                ((c.b0_2) this.itemsState).b();
                // The text shown is the error's own message field. By this point b() has already
                // been called on the first field.
                HelperFunctionKt.showShortMessage((w3.A2_2) this.itemState, (Kb.c_2) this.selection, uiError.message);
                return Unit.INSTANCE;
        }
    }
}
