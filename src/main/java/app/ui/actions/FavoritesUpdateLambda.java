/*
 * Two-argument callback that, depending on kind, either navigates to an archive detail route built
 * from an id and a title, or toggles a keyword in a list held in mutable state. Kind 0 expects the
 * target to be a navigation controller; any other kind expects a mutable state holding a keyword
 * list. Any throwable raised inside reaches the caller unchanged through sneakyThrow.
 */
package app.ui.actions;

import app.archive.screen.Screen;
import app.cyraro.keywords.Keyword;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FavoritesUpdateLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ FavoritesUpdateLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 0:
                    String id = (String) obj;
                    String title = (String) obj2;
                    Intrinsics.checkNotNullParameter(id, "id");
                    Intrinsics.checkNotNullParameter(title, "title");
                    Screen.QuanomexArchiveDetailScreen archiveDetailScreen = Screen.QuanomexArchiveDetailScreen.INSTANCE;
                    // The title is URL-encoded as UTF-8 before it goes into the route, so spaces
                    // and reserved characters cannot split the route; for example, "My notes"
                    // becomes "My+notes".
                    String encode = URLEncoder.encode(title, "utf-8");
                    Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                    archiveDetailScreen.getClass();
                    String createRoute = archiveDetailScreen.createRoute(id, encode);
                    ((androidx.navigation.NavController) this.target).navigate(createRoute, (androidx.navigation.NavOptions) null, (androidx.navigation.Navigator.Extras) null);
                    return Unit.INSTANCE;
                default:
                    Keyword value = (Keyword) obj;
                    boolean booleanValue = ((Boolean) obj2).booleanValue();
                    Intrinsics.checkNotNullParameter(value, "value");
                    MutableState mutableState = (MutableState) this.target;
                    List result;
                    // A true flag removes every element equal to the keyword, so all duplicates
                    // go. An absent keyword yields an unchanged copy of the list.
                    if (booleanValue) {
                        Iterable iterable = (List) mutableState.getValue();
                        result = new ArrayList();
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (!Intrinsics.areEqual((Keyword) next, value)) {
                                result.add(next);
                            }
                        }
                    } else {
                        // A false flag appends the keyword even if it is already present, so two
                        // calls with false leave two copies.
                        result = CollectionsKt.plus((Collection) (List) mutableState.getValue(), value);
                    }
                    // The state always receives a new list, never the same list object it was read
                    // from.
                    mutableState.setValue(result);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
