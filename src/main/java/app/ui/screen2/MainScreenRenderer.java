/*
 * Captures every argument of PaletteStylizationScreenKt.PaletteStylizationLayout and calls it
 * again with them and a given Composer. The three changed ints are treated differently: only the
 * first has its low bit set, and all three pass through updateChangedFlags. The arguments go to
 * the layout in the same order as the fields and constructor parameters, which is how the many
 * same-typed values stay matched.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import options.StylizationOptions;

import app.palette.EstimateTime;

import bottomsheet.ScreenNavigator;

import app.ui3.ChatUiState;

import w3.S1_2;

public final class MainScreenRenderer implements Function2 {
    public final S1_2 $sheetState;
    public final ChatUiState $uiState;
    public final StylizationOptions $stylizationOptions;
    public final boolean $enabled;
    public final boolean $isLoading;
    /**
     * The five booleans from $enabled to $visible2 sit next to each other with the same type, so
     * only their position binds each one to its layout parameter.
     */
    public final boolean $isConnected;
    public final boolean $visible;
    public final boolean $visible2;
    public final String $title;
    public final EstimateTime $estimateTime;
    public final PaletteStyle $selectedStyle;
    public final List $styles;
    public final j3.D_2 $pager;
    public final ScreenNavigator $navigator;
    public final StylizationEffect $effect;
    public final Function1 $onEditImage;
    public final Function1 $onRetryLoadSource;
    public final List $items;
    /**
     * Six Function0 callbacks and four Function1 callbacks are captured. A reordering among
     * same-typed ones would still compile but call the wrong handler.
     */
    public final Function0 $onGenerate;
    public final Function1 $onImagePremiumClick;
    public final Function1 $onImageStylizationClick;
    public final Function0 $onSaveImage;
    public final Function0 $onShareImage;
    public final Function0 $onAddToMelririx;
    public final Function0 $deleteImage;
    public final Function0 $closeEditor;
    public final Modifier $modifier;
    /**
     * Three separate flag words are used, the second and third carrying change bits for later
     * parameters of the same call.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Parameters map one to one onto the fields in declaration order; the two List parameters are
     * the styles (list) and the items (list2).
     */
    public MainScreenRenderer(S1_2 sheetState, ChatUiState chatUiState, StylizationOptions stylizationOptions, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, String str, EstimateTime estimateTime, PaletteStyle paletteStyle, List list, j3.D_2 pager, ScreenNavigator screenNavigator, StylizationEffect stylizationEffect, Function1 function1, Function1 function12, List list2, Function0 function0, Function1 function13, Function1 function14, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Modifier modifier, int i, int i2, int i3) {
        this.$sheetState = sheetState;
        this.$uiState = chatUiState;
        this.$stylizationOptions = stylizationOptions;
        this.$enabled = z;
        this.$isLoading = z2;
        this.$isConnected = z3;
        this.$visible = z4;
        this.$visible2 = z5;
        this.$title = str;
        this.$estimateTime = estimateTime;
        this.$selectedStyle = paletteStyle;
        this.$styles = list;
        this.$pager = pager;
        this.$navigator = screenNavigator;
        this.$effect = stylizationEffect;
        this.$onEditImage = function1;
        this.$onRetryLoadSource = function12;
        this.$items = list2;
        this.$onGenerate = function0;
        this.$onImagePremiumClick = function13;
        this.$onImageStylizationClick = function14;
        this.$onSaveImage = function02;
        this.$onShareImage = function03;
        this.$onAddToMelririx = function04;
        this.$deleteImage = function05;
        this.$closeEditor = function06;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets the low bit before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The second and third words go through updateChangedFlags unchanged, without the low bit
        // added.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
        String str = this.$title;
        List list = this.$items;
        Function0 function0 = this.$closeEditor;
        Modifier modifier = this.$modifier;
        // The four locals above are plain copies of fields; every argument, locals included, is
        // passed in field declaration order.
        PaletteStylizationScreenKt.PaletteStylizationLayout(this.$sheetState, this.$uiState, this.$stylizationOptions, this.$enabled, this.$isLoading, this.$isConnected, this.$visible, this.$visible2, str, this.$estimateTime, this.$selectedStyle, this.$styles, this.$pager, this.$navigator, this.$effect, this.$onEditImage, this.$onRetryLoadSource, list, this.$onGenerate, this.$onImagePremiumClick, this.$onImageStylizationClick, this.$onSaveImage, this.$onShareImage, this.$onAddToMelririx, this.$deleteImage, function0, modifier, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
