package app.palette.stylization;

import errors.NoWhenBranchException;

import saveable.SaverScope;

import lang.Pair;
import kotlin.Unit;

import collections.MapsJvmKt;
import collections.MapsKt;

import app.palette.background.SheetType;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0 and 1 take two Longs and do nothing. Any other kind turns a SheetType into a string map
 * for mapSaver.
 */
public final class SheetStateMapSaver implements Function2 {
    public final /* synthetic */ int kind;

    public /* synthetic */ SheetStateMapSaver(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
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
                Intrinsics.checkNotNullParameter(saverScope, "$this$mapSaver");
                Intrinsics.checkNotNullParameter(sheetType, "sheet");
                Map mapOf;
                // Singleton sheets are matched with equals and saved with only a type key.
                if (sheetType.equals(SheetType.ContinuableError.INSTANCE)) {
                    mapOf = MapsJvmKt.mapOf(new Pair("type", "ContinuableExecutionalError"));
                } else if (sheetType.equals(SheetType.NotContinuableError.INSTANCE)) {
                    mapOf = MapsJvmKt.mapOf(new Pair("type", "NotContinuableExecutionalError"));
                } else if (sheetType.equals(SheetType.FileAccessDenied.INSTANCE)) {
                    mapOf = MapsJvmKt.mapOf(new Pair("type", "FileAccessPermissionDenied"));
                } else if (sheetType instanceof SheetType.DeleteConfirmation) {
                    Pair pair = new Pair("type", "DeleteConfirmation");
                    SheetType.DeleteConfirmation deleteConfirmation = (SheetType.DeleteConfirmation) sheetType;
                    Pair pair2 = new Pair("imagePath", deleteConfirmation.imagePath);
                    int ordinal = deleteConfirmation.source.ordinal();
                    String lowerCase;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            lowerCase = "Gallery";
                        } else {
                            // A source ordinal above 1 throws instead of saving a map without a
                            // source.
                            throw new NoWhenBranchException();
                        }
                    } else {
                        lowerCase = "Back";
                    }
                    mapOf = MapsKt.mapOf(pair, pair2, new Pair("source", lowerCase));
                } else {
                    // A SheetType not handled here throws NoWhenBranchException, so every new
                    // subtype needs a branch to be saveable.
                    throw new NoWhenBranchException();
                }
                return mapOf;
        }
    }
}
