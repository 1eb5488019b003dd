/*
 * Performs the placement step created by PaddedMeasurePolicy. After the child has been measured,
 * it places the measured Placeable at the left edge, at a height derived from the constraints.
 */
package app.compose;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceLayoutBlock implements Function1 {
    public final boolean fillWidth;
    public final float padding;
    public final Placeable placeable;
    public final Constraints constraints;

    public PlaceLayoutBlock(boolean fillWidth, float padding, Placeable placeable, Constraints constraints) {
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.placeable = placeable;
        this.constraints = constraints;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeValue;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        // The child's top edge sits this far above the bottom of the available height.
        float offset = this.fillWidth ? this.padding : 400.0F;
        // This value is used as the vertical coordinate. Example: with a maximum height of 1000
        // and fillWidth false, it is 1000 − 400 = 600; the int cast drops any fractional part left
        // by padding.
        int x = (int) (ConstraintsBridge.maxHeight(this.constraints) - offset);
        // Places the child at horizontal position 0 with zIndex 10, so it draws above siblings
        // that have a lower zIndex.
        scope.place(this.placeable, 0, x, 10.0F);
        return Unit.INSTANCE;
    }
}
