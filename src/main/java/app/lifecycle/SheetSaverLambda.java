package app.lifecycle;

import core.PairValue;
import core.UnitValue;

import collect.MapFactory;
import collect.MapFactoryMulti;

import saving.SaveScope;

import app.jobs.ResultEvent;

import errors.NoWhenBranchException;

import java.util.Map;

import functions.Fn2;

import runtime.Checks;

/**
 * Variant 0 accepts two longs and does nothing; any other variant saves a sheet as a map for state
 * restoration.
 */
public final class SheetSaverLambda implements Fn2 {
    public final int variant;

    public SheetSaverLambda(int i) {
        this.variant = i;
    }

    @Override // functions.Fn2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return UnitValue.INSTANCE;
            default:
                SaveScope saveScope = (SaveScope) obj;
                ResultEvent resultEvent = (ResultEvent) obj2;
                Checks.checkParam(saveScope, "$this$mapSaver");
                Checks.checkParam(resultEvent, "sheet");
                Map map;
                if (resultEvent instanceof ResultEvent.DeleteConfirmation) {
                    ResultEvent.DeleteConfirmation deleteConfirmation = (ResultEvent.DeleteConfirmation) resultEvent;
                    // The destination type is stored by its enum name, so renaming a constant
                    // breaks restoring older saved state.
                    map = MapFactoryMulti.of(new PairValue("type", "DeleteConfirmation"), new PairValue("sourceImagePath", deleteConfirmation.sourceImagePath), new PairValue("resultImagePath", deleteConfirmation.resultImagePath), new PairValue("destinationType", deleteConfirmation.destinationType.name()));
                } else {
                    // Only two sheet kinds can be saved; any other sheet throws instead of being
                    // lost without notice.
                    if (!(resultEvent instanceof ResultEvent.FileAccessDenied)) {
                        throw new NoWhenBranchException();
                    }
                    map = MapFactory.single(new PairValue("type", "FileAccessPermissionDenied"));
                }
                return map;
        }
    }
}
