/*
 * Keeps the arguments for ChipSelectionKt.ChipGroups and calls it again with them and the supplied
 * Composer each time it is invoked.
 */
package app.ui.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListRenderer implements Function2 {
    public final Map $selectedItemMap;
    public final ArrayList $selectedItems;
    public final Function2 $itemContent;
    public final Modifier $modifier;
    public final int $$changed;

    public ItemListRenderer(Map map, ArrayList list, Function2 function2, Modifier modifier, int i) {
        this.$selectedItemMap = map;
        this.$selectedItems = list;
        this.$itemContent = function2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed flags are altered, with the low bit set. The map, list, item content
        // and modifier are passed on as captured, in the same order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChipSelectionKt.ChipGroups(this.$selectedItemMap, this.$selectedItems, this.$itemContent, this.$modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
