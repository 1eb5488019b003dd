/*
 * A two-argument function whose behaviour saverType selects. Case 1 turns a ZoomState into a
 * six-element list, and the default case turns a SelectionState into a one-element list.
 */
package palette.removeobject.data;

import app.zoom2.ZoomState;

public final class SaverDispatcher implements functions.Function2 {
    public final int saverType;

    public SaverDispatcher(int saverType) {
        this.saverType = saverType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 only unboxes both arguments as Long, throwing on other types, and returns Unit.
        switch (this.saverType) {
            case 0:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return core.Unit.INSTANCE;
            case 1:
                saveable.SaverScope listSaver = (saveable.SaverScope) obj;
                ZoomState state = (ZoomState) obj2;
                checks.Intrinsics.checkNotNullParameter(listSaver, "$this$Saver");
                checks.Intrinsics.checkNotNullParameter(state, "state");
                // The entries are, in order: offsetX, scale, panEnabled, the animated scale's
                // current value, then the x and y of the current offset read from its packed
                // value. Any reader of this list depends on that order.
                return collections.ListUtils.listOf(new Object[]{state.offsetX, state.scale, state.panEnabled, state.scaleAnimatable.getValue(), geometry.Offset.getX(((geometry.Offset) state.offsetState.getValue()).packedValue), geometry.Offset.getY(((geometry.Offset) state.offsetState.getValue()).packedValue)});
            default:
                saveable.SaverScope listSaver2 = (saveable.SaverScope) obj;
                selection.SelectionState tab = (selection.SelectionState) obj2;
                checks.Intrinsics.checkNotNullParameter(listSaver2, "$this$listSaver");
                checks.Intrinsics.checkNotNullParameter(tab, "");
                // Any saverType other than 0 or 1 lands here.
                return helpers.CollectionHelpers.listOf(tab.selection.current());
        }
    }
}
