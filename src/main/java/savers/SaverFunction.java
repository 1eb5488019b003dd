package savers;

import kotlin.collections.MapsKt;


import bottomsheet.e0_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument function whose behaviour is chosen by kind.
 */
public final class SaverFunction implements Function2{
    public final int kind;

    public SaverFunction(final int kind)
    {
        this.kind=kind;
    }

    @Override
    public final Object invoke(final Object first,final Object second)
    {

        switch (this.kind)
        {
            case 0:
            {
                final int count=((Integer)first).intValue();final kotlin.coroutines.CoroutineContext.Element element=(kotlin.coroutines.CoroutineContext.Element)second;
                // Counts elements while ignoring their value, so folding a context with this gives
                // its element count.
                return count+1;
            }
            case 1:
            {
                androidx.compose.runtime.saveable.SaverScope scope=(androidx.compose.runtime.saveable.SaverScope)first;
                X1.Sheet sheet=(X1.Sheet) second;
                Intrinsics.checkNotNullParameter(scope,"$this$mapSaver");
                Intrinsics.checkNotNullParameter(sheet,"sheet");
                if (sheet instanceof X1.Sheet.DeleteConfirmation)
                {
                    X1.Sheet.DeleteConfirmation confirmation=(X1.Sheet.DeleteConfirmation)sheet;
                    // Saves the sheet as a map of strings, with the enum stored by name, so it can
                    // be restored from saved state.
                    Pair[] pairs={new Pair("type","DeleteConfirmation")
                            ,new Pair("sourceImagePath",confirmation.sourceImagePath)
                            ,new Pair("finalResultPath",confirmation.finalResultPath)
                            ,new Pair("destinationType",confirmation.destinationType.name())};
                    return MapsKt.mapOf(pairs);
                }
                else
                {
                    if (sheet instanceof X1.Sheet.FileAccessPermissionDenied)
                    {
                        return MapsKt.mapOf(new Pair("type","FileAccessPermissionDenied"));
                    }
                    else
                    {
                        // Any sheet type other than these two cannot be saved and throws.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
            }
            default:
            {
                androidx.compose.runtime.saveable.SaverScope scope=(androidx.compose.runtime.saveable.SaverScope)first;
                e0_2 state=(e0_2) second;
                Intrinsics.checkNotNullParameter(scope,"$this$Saver");
                Intrinsics.checkNotNullParameter(state,"it");
                return state.b();
            }
        }
    }
}
