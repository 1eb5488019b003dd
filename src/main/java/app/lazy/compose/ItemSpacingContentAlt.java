/*
 * Replays a ConfigEntry.sizingIndicator call with the values captured at construction; it mirrors
 * ItemSpacingContent but starts from a Sizing instead of a ListState. Constructor parameters
 * follow the sizingIndicator argument order and all fields are final, so every invoke passes the
 * same values.
 */
package app.lazy.compose;

import androidx.compose.ui.Modifier;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shape.IndicatorShape;

public final class ItemSpacingContentAlt implements Function2 {
    public final Sizing position;
    public final int itemCount;
    public final Modifier modifier;
    public final Function1 pivotOffsets;
    public final long beyondBoundsItemCount;
    public final long overscrollEffect;
    public final float overscrollEffect1;
    public final float placementAnimationSpec;
    public final float placementAnimationSpec1;
    public final IndicatorShape placementAnimationSpec2;
    /**
     * Flag word for the replayed call; invoke sets its lowest bit before
     * ComposerUtils.updateChangedFlags converts it.
     */
    public final int updateTokenStart;

    public ItemSpacingContentAlt(Sizing sizing, int itemCount, Modifier modifier, Function1 pivotOffsets, long beyondBoundsItemCount, long overscrollEffect, float overscrollEffect1, float placementAnimationSpec, float placementAnimationSpec1, IndicatorShape placementAnimationSpec2, int updateTokenStart) {
        this.position = sizing;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.pivotOffsets = pivotOffsets;
        this.beyondBoundsItemCount = beyondBoundsItemCount;
        this.overscrollEffect = overscrollEffect;
        this.overscrollEffect1 = overscrollEffect1;
        this.placementAnimationSpec = placementAnimationSpec;
        this.placementAnimationSpec1 = placementAnimationSpec1;
        this.placementAnimationSpec2 = placementAnimationSpec2;
        this.updateTokenStart = updateTokenStart;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        // Local copy of placementAnimationSpec, passed in the eighth argument slot.
        float animationSpec = placementAnimationSpec;
        ConfigEntry.sizingIndicator(position, itemCount, modifier, pivotOffsets, beyondBoundsItemCount, overscrollEffect, overscrollEffect1, animationSpec, placementAnimationSpec1, placementAnimationSpec2, (Composer) composer, ComposerUtils.updateChangedFlags(updateTokenStart | 1));
        return Unit.INSTANCE;
    }
}
