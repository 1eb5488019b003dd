package result;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import androidx.compose.ui.input.pointer.PointerInputChange;

import app.ui.dialog3.DeleteState;

/**
 * One class backs three lambdas, chosen by variant. Variant 0 and the default each flatten a sheet
 * state into a string map; variant 1 handles a pointer change.
 */
public final class SheetSaver implements kotlin.jvm.functions.Function2 {
    public final int variant;

    public SheetSaver(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.saveable.SaverScope saverScope = (androidx.compose.runtime.saveable.SaverScope) obj;
                ResultSheet resultSheet = (ResultSheet) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saverScope, "$this$mapSaver");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultSheet, "sheet");
                // The "type" entry names the subtype so the map can be told apart later. Every
                // other entry holds one field of that subtype.
                if (resultSheet instanceof ResultSheet.DeleteConfirmation) {
                    ResultSheet.DeleteConfirmation deleteConfirmation = (ResultSheet.DeleteConfirmation) resultSheet;
                    // destinationType holds the enum constant's name(), so renaming a constant
                    // changes what gets stored.
                    return MapsKt.mapOf(new Pair("type", "DeleteConfirmation"), new Pair("resultImagePath", deleteConfirmation.resultImagePath), new Pair("destinationType", deleteConfirmation.source.name()));
                } else if (resultSheet instanceof ResultSheet.FileAccessPermissionDenied) {
                    return MapsKt.mapOf(new Pair("type", "FileAccessPermissionDenied"));
                } else {
                    // Any subtype other than the two handled ends here instead of being saved.
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                PointerInputChange change = (PointerInputChange) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "change");
                // change.consume() is called only when its position change differs from 0L.
                if (androidx.compose.ui.input.pointer.PointerEventKt.positionChange(change) != 0L) {
                    change.consume();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.saveable.SaverScope deleteSaverScope = (androidx.compose.runtime.saveable.SaverScope) obj;
                DeleteState deleteState = (DeleteState) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteSaverScope, "$this$mapSaver");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteState, "sheet");
                if (deleteState instanceof DeleteState.DeleteConfirmation) {
                    DeleteState.DeleteConfirmation deleteConfirmation2 = (DeleteState.DeleteConfirmation) deleteState;
                    // Unlike variant 0, this state also stores sourceImagePath.
                    return MapsKt.mapOf(new Pair("type", "DeleteConfirmation"), new Pair("sourceImagePath", deleteConfirmation2.sourceImagePath), new Pair("resultImagePath", deleteConfirmation2.resultImagePath), new Pair("destinationType", deleteConfirmation2.source.name()));
                } else if (deleteState instanceof DeleteState.FileAccessPermissionDenied) {
                    return MapsKt.mapOf(new Pair("type", "FileAccessPermissionDenied"));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
