/*
 * Replays a ConfigEntry.listIndicator call with the arguments captured at construction, so the
 * same call can be repeated by invoking this Function2 with a Composer. The constructor takes its
 * parameters in the order listIndicator receives them, and every field is final, so each replay
 * passes identical values.
 */
package app.lazy.compose;

import androidx.compose.ui.Modifier;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import liststate.ListState;

import shape.IndicatorShape;

public final class ItemSpacingContent implements Function2 {
    public final ListState state;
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
     * Stored flag word; invoke sets its lowest bit before passing it through
     * ComposerUtils.updateChangedFlags.
     */
    public final int updateTokenStart;

    public ItemSpacingContent(ListState listState, int itemCount, Modifier modifier, Function1 pivotOffsets, long beyondBoundsItemCount, long overscrollEffect, float overscrollEffect1, float placementAnimationSpec, float placementAnimationSpec1, IndicatorShape placementAnimationSpec2, int updateTokenStart) {
        this.state = listState;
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
        float animationSpec = placementAnimationSpec;
        ConfigEntry.listIndicator(state, itemCount, modifier, pivotOffsets, beyondBoundsItemCount, overscrollEffect, overscrollEffect1, animationSpec, placementAnimationSpec1, placementAnimationSpec2, (Composer) composer, ComposerUtils.updateChangedFlags(updateTokenStart | 1));
        return Unit.INSTANCE;
    }
}
