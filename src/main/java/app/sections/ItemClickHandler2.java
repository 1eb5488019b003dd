/*
 * Three callbacks chosen by variant. Variant 0 sets a MutableState to true and then hands the
 * tapped PaletteHomeItem to an ItemClickHandler. Variant 1 passes two OverlayEffects blocks, built
 * from the same StylizationStateProto, to e_2.c in turn along with first. Variant 2 asks a
 * PaletteChangeBackgroundActionViewModel.Factory for an object built from two captured strings.
 */
package app.sections;

import Za.Unit;
import nb.Function1;
import ob.Intrinsics;

import Fb.e_2;
import Kb.c_2;
import app.state3.MutableState;
import ui.overlay.StylizationStateProto;
import ui.overlay.OverlayEffects;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;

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
                PaletteHomeItem paletteHomeItem = (PaletteHomeItem) obj;
                Intrinsics.f(paletteHomeItem, "homeItem");
                ((MutableState) this.second).setValue(Boolean.TRUE);
                ((ItemClickHandler) this.first).invoke(paletteHomeItem);
                return Unit.a;
            case 1:
                StylizationStateProto stylizationStateProto = (StylizationStateProto) this.second;
                OverlayEffects.OverlayLaunchBlock launchBlock = new OverlayEffects.OverlayLaunchBlock(stylizationStateProto, null);
                c_2 scope = (c_2) this.first;
                // The launch block goes first and the collect block second; both calls pass the
                // same two nulls and 3.
                e_2.c(scope, null, null, launchBlock, 3);
                e_2.c(scope, null, null, new OverlayEffects.OverlayCollectBlock(stylizationStateProto, null), 3);
                return Unit.a;
            default:
                PaletteChangeBackgroundActionViewModel.Factory factory = (PaletteChangeBackgroundActionViewModel.Factory) obj;
                Intrinsics.f(factory, "factory");
                // Unlike the other variants, this returns the created object rather than Unit.a;
                // first and second must both be Strings.
                return factory.create((String) this.first, (String) this.second);
        }
    }
}
