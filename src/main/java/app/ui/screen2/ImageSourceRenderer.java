/*
 * Captures a URL, an estimate time, two flags, a ChatUiState and a change callback, and calls
 * PaletteStylizationScreenKt.StylizationItem again with them and a given Composer.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.palette.EstimateTime;

import app.ui3.ChatUiState;

public final class ImageSourceRenderer implements Function2 {
    public final String $url;
    public final EstimateTime $estimateTime;
    /**
     * $loadImage and $isConnected are adjacent booleans, so only their position in the call below
     * keeps them apart.
     */
    public final boolean $loadImage;
    public final boolean $isConnected;
    public final ChatUiState $config;
    public final Function0 $onCurrentItemChanged;
    public final int $$changed;

    public ImageSourceRenderer(String str, EstimateTime estimateTime, boolean z, boolean z2, ChatUiState chatUiState, Function0 function0, int i) {
        this.$url = str;
        this.$estimateTime = estimateTime;
        this.$loadImage = z;
        this.$isConnected = z2;
        this.$config = chatUiState;
        this.$onCurrentItemChanged = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags are recomputed, with the low bit set; the six captured values go
        // through in declaration order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PaletteStylizationScreenKt.StylizationItem(this.$url, this.$estimateTime, this.$loadImage, this.$isConnected, this.$config, this.$onCurrentItemChanged, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
