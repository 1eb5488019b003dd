/*
 * Re-runs either the palette item section or the chat conversation title, depending on which
 * constructor built it. Both reuse the same items, selectedItem and callback fields with different
 * types.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import chat.ChatScreenKt;
import panel.PaletteStylizationPanelData;
import app.sections.PaletteHomeItem;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsComposableLambda implements Function2 {
    /**
     * Set by the constructor: 0 for the palette section, 1 for the conversation title.
     */
    public final int kind;
    public final Object items;
    public final Object selectedItem;
    public final Function callback;
    public final Modifier modifier;
    public final int flags;

    /**
     * The palette section constructor stores the item list, the selected item and an
     * ActionHandlerLambda as the callback.
     */
    public ParamsComposableLambda(List list, PaletteHomeItem paletteHomeItem, Modifier modifier, ActionHandlerLambda onSelect, int flags) {
        this.kind = 0;
        this.items = list;
        this.selectedItem = paletteHomeItem;
        this.modifier = modifier;
        this.callback = onSelect;
        this.flags = flags;
    }

    /**
     * The conversation title constructor stores the title String in items, the panel data in
     * selectedItem, and the click callback.
     */
    public ParamsComposableLambda(String title, PaletteStylizationPanelData paletteStylizationPanelData, Function0 onClick, Modifier modifier, int flags) {
        this.kind = 1;
        this.items = title;
        this.selectedItem = paletteStylizationPanelData;
        this.callback = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BannerListDto.PaletteItemSection((List) this.items, (PaletteHomeItem) this.selectedItem, this.modifier, (ActionHandlerLambda) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Handles kind 1. Its casts match only the second constructor.
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatScreenKt.ChatConversationTitle((String) this.items, (PaletteStylizationPanelData) this.selectedItem, (Function0) this.callback, this.modifier, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
