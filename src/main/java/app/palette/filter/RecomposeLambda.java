/*
 * Re-runs RecomposeContent with the captured selected index, item count, active and inactive
 * colours and selection handler, passing the stored changed mask with bit 0 set.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int selectedIndex;
    public final int itemCount;
    /**
     * Both colours are stored and passed on as raw long values.
     */
    public final long activeColor;
    public final long inactiveColor;
    public final ActionHandlerLambda onSelect;
    public final int changed;

    public RecomposeLambda(int selectedIndex, int itemCount, long activeColor, long inactiveColor, ActionHandlerLambda onSelect, int changed) {
        this.selectedIndex = selectedIndex;
        this.itemCount = itemCount;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value passed into invoke is ignored, and only the stored mask ORed with 1 is
        // used, so a stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ActionHandlerLambda onSelect = this.onSelect;
        BannerListDto.RecomposeContent(this.selectedIndex, this.itemCount, this.activeColor, this.inactiveColor, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
