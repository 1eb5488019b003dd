/*
 * Acts as a two-argument function with three behaviours chosen by kind. Kinds 0 and 1 accept two
 * Longs and do nothing with them. Any other kind serializes a SheetType into a map of strings for
 * saving under a SaverScope. The map always has a "type" entry. A DeleteConfirmation also records
 * its image path and a label for its source.
 */
package app.palette.stylization;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.palette.background.SheetType;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateMapSaver implements Function2 {
    /**
     * 0 and 1 are the no-op Long callbacks; every other value selects the SheetType serializer.
     */
    public final /* synthetic */ int kind;

    public /* synthetic */ SheetStateMapSaver(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Casting both arguments to Long makes a wrong argument type fail with
            // ClassCastException even though the values are unused.
            case 0:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            case 1:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            default:
                SaverScope saverScope = (SaverScope) obj;
                SheetType sheetType = (SheetType) obj2;
                // Both arguments must be non-null; a null throws before any mapping starts.
                Intrinsics.checkNotNullParameter(saverScope, "$this$mapSaver");
                Intrinsics.checkNotNullParameter(sheetType, "sheet");
                Map mapOf;
                // The three object sheets are compared by equality with their singletons and map
                // to a single "type" entry.
                if (sheetType.equals(SheetType.ContinuableExecutionalError.INSTANCE)) {
                    mapOf = MapsKt.mapOf(new Pair("type", "ContinuableExecutionalError"));
                } else if (sheetType.equals(SheetType.NotContinuableExecutionalError.INSTANCE)) {
                    mapOf = MapsKt.mapOf(new Pair("type", "NotContinuableExecutionalError"));
                } else if (sheetType.equals(SheetType.FileAccessPermissionDenied.INSTANCE)) {
                    mapOf = MapsKt.mapOf(new Pair("type", "FileAccessPermissionDenied"));
                } else if (sheetType instanceof SheetType.DeleteConfirmation) {
                    Pair pair = new Pair("type", "DeleteConfirmation");
                    SheetType.DeleteConfirmation deleteConfirmation = (SheetType.DeleteConfirmation) sheetType;
                    Pair pair2 = new Pair("imagePath", deleteConfirmation.imagePath);
                    // The source is mapped by enum position. Ordinal 0 gives "Back" and ordinal 1
                    // gives "Gallery", so a DeleteConfirmation from source ordinal 1 yields type
                    // DeleteConfirmation, its imagePath and source Gallery.
                    int ordinal = deleteConfirmation.source.ordinal();
                    String lowerCase;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            lowerCase = "Gallery";
                        } else {
                            // A source with any other ordinal cannot be saved and throws.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        lowerCase = "Back";
                    }
                    mapOf = MapsKt.mapOf(pair, pair2, new Pair("source", lowerCase));
                } else {
                    // Any SheetType besides the four handled here throws instead of producing a
                    // partial map.
                    throw new NoWhenBranchMatchedException();
                }
                return mapOf;
        }
    }
}
