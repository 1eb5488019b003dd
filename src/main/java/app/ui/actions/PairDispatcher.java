/*
 * Packs two two-argument callbacks, both taking a String first. Case 0 forwards an id and a title
 * to the favorites title update. Any other kind forwards a name and a list of values to owner.b.
 * Both return Unit and reject null arguments through Intrinsics checks.
 */
package app.ui.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PairDispatcher implements Function2 {
    public final int kind;
    public final Object owner;

    public PairDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        Object owner = this.owner;
        // The cast happens before the switch, so a non-String first argument fails for either
        // kind.
        String str = (String) first;
        switch (i) {
            case 0:
                String title = (String) second;
                Intrinsics.checkNotNullParameter(str, "id");
                Intrinsics.checkNotNullParameter(title, "title");
                ((FavoritesUpdateLambda) owner).updateTitle(str, title);
                return Unit.INSTANCE;
            default:
                List list = (List) second;
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(list, "values");
                ((la.n_2) owner).b(str, list);
                return Unit.INSTANCE;
        }
    }
}
