/*
 * A two-argument function whose variant picks its behaviour. Variant 0 unboxes two Long arguments
 * and returns Unit. Any other variant turns a ResultEvent into a string-keyed map for a Compose
 * mapSaver, keyed by "type" plus any data that event type carries.
 */
package app.lifecycle;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.MapsKt;

import androidx.compose.runtime.saveable.SaverScope;

import app.jobs.ResultEvent;

import kotlin.NoWhenBranchMatchedException;

import java.util.Map;

import kotlin.jvm.functions.Function2;


public final class SheetSaverLambda implements Function2 {
    public final int variant;

    public SheetSaverLambda(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Both arguments must be non-null Longs or unboxing throws; their values are
            // discarded.
            case 0:
                ((Long) obj).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            default:
                SaverScope saveScope = (SaverScope) obj;
                ResultEvent resultEvent = (ResultEvent) obj2;
                // Null arguments throw at once, naming the parameters "$this$mapSaver" and
                // "sheet".
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(saveScope, "$this$mapSaver");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultEvent, "sheet");
                Map map;
                if (resultEvent instanceof ResultEvent.DeleteConfirmation) {
                    ResultEvent.DeleteConfirmation deleteConfirmation = (ResultEvent.DeleteConfirmation) resultEvent;
                    // The source is stored by its enum name under "destinationType", so restoring
                    // it needs a name lookup on that enum. Both paths go in as returned by the
                    // getters.
                    map = MapsKt.mapOf(new Pair("type", "DeleteConfirmation"), new Pair("sourceImagePath", deleteConfirmation.getSourceImagePath()), new Pair("resultImagePath", deleteConfirmation.getResultImagePath()), new Pair("destinationType", deleteConfirmation.getSource().name()));
                } else {
                    if (!(resultEvent instanceof ResultEvent.FileAccessPermissionDenied)) {
                        // Only the two handled subtypes produce a map; any other ResultEvent
                        // throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                    map = MapsKt.mapOf(new Pair("type", "FileAccessPermissionDenied"));
                }
                return map;
        }
    }
}
