/*
 * Flattens a list of keywords into one list for a Compose listSaver, writing id, title, value and
 * type for each keyword in turn.
 */
package app.ui.dialog2;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import prompt.Keyword;

public final class ItemListSaver implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        List list = (List) obj2;
        Intrinsics.checkNotNullParameter(saverScope, "$this$listSaver");
        Intrinsics.checkNotNullParameter(list, "list");
        bb.b_2 newList = F3.c_2.l();
        // Each keyword is flattened into four consecutive entries.
        for (Keyword keyword : (List<Keyword>) list) {
            // Example: two keywords give eight entries, with the second starting at index 4. Code
            // reading them back has to use this same order and stride; an empty list gives no
            // entries.
            newList.add(keyword.id);
            newList.add(keyword.title);
            newList.add(keyword.value);
            newList.add(keyword.type);
        }
        return F3.c_2.g(newList);
    }
}
