package app.sections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import palette.stylization.data.StylizationStateProto;
import ui.overlay.OverlayEffects;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;

/**
 * The variant fixes the types held in first and second and the type of the argument.
 */
public final class ItemClickHandler2 implements Function1 {

    public final int variant;

    public final Object first;

    public final Object second;

    public ItemClickHandler2(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The state is set to true before the item is forwarded, so the flag is already
                // set when the handler runs.
                PaletteHomeItem paletteHomeItem = (PaletteHomeItem) obj;
                Intrinsics.checkNotNullParameter(paletteHomeItem, "homeItem");
                ((MutableState) this.second).setValue(Boolean.TRUE);
                ((ItemClickHandler) this.first).invoke(paletteHomeItem);
                return Unit.INSTANCE;
            case 1:
                // The incoming argument is ignored. Both blocks get the same proto and the same
                // scope.
                StylizationStateProto stylizationStateProto = (StylizationStateProto) this.second;
                OverlayEffects.OverlayLaunchBlock launchBlock = new OverlayEffects.OverlayLaunchBlock(stylizationStateProto, null);
                CoroutineScope scope = (CoroutineScope) this.first;
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launchBlock);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OverlayEffects.OverlayCollectBlock(stylizationStateProto, null));
                return Unit.INSTANCE;
            default:
                // Returns the created view model, not Unit, built from the two stored strings in
                // order.
                PaletteChangeBackgroundActionViewModel.Factory factory = (PaletteChangeBackgroundActionViewModel.Factory) obj;
                Intrinsics.checkNotNullParameter(factory, "factory");
                return factory.create((String) this.first, (String) this.second);
        }
    }
}
