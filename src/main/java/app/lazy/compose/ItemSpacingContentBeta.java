/*
 * Replays a ConfigEntry.pagerIndicator call for a PagerLayoutState with the values captured at
 * construction. Unlike the list and sizing variants, modifier comes before itemCount, both in the
 * constructor and in the pagerIndicator call, so the constructor order still matches the call
 * order.
 */
package app.lazy.compose;

import androidx.compose.ui.Modifier;

import app.state3.Composer;
import app.state3.ComposerUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shape.IndicatorShape;

public final class ItemSpacingContentBeta implements Function2 {
    public final PagerLayoutState layoutInfo;
    public final Modifier modifier;
    public final int itemCount;
    public final Function1 pivotOffsets;
    public final long beyondBoundsItemCount;
    public final long overscrollEffect;
    public final float overscrollEffect1;
    public final float placementAnimationSpec;
    public final float placementAnimationSpec1;
    public final IndicatorShape placementAnimationSpec2;
    /**
     * Flag word; invoke sets its lowest bit and runs it through ComposerUtils.updateChangedFlags
     * before the call.
     */
    public final int updateTokenStart;

    public ItemSpacingContentBeta(PagerLayoutState pagerLayoutState, Modifier modifier, int itemCount, Function1 pivotOffsets, long beyondBoundsItemCount, long overscrollEffect, float overscrollEffect1, float placementAnimationSpec, float placementAnimationSpec1, IndicatorShape placementAnimationSpec2, int updateTokenStart) {
        this.layoutInfo = pagerLayoutState;
        this.modifier = modifier;
        this.itemCount = itemCount;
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
        // The flags are computed first and passed as the last argument of pagerIndicator.
        int changed = ComposerUtils.updateChangedFlags(this.updateTokenStart | 1);
        ConfigEntry.pagerIndicator(this.layoutInfo, this.modifier, this.itemCount, this.pivotOffsets, this.beyondBoundsItemCount, this.overscrollEffect, this.overscrollEffect1, this.placementAnimationSpec, this.placementAnimationSpec1, this.placementAnimationSpec2, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
