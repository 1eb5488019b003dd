package app.ui.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaverLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public SaverLambda(int kind){
        this.kind=kind;
    }

    @Override
    public final Object invoke(Object obj1,Object obj2) {
        switch (this.kind){
            case 0: {
                androidx.compose.runtime.saveable.SaverScope scope = (androidx.compose.runtime.saveable.SaverScope) obj1;
                // Saves the dialog state by its enum name.
                MutableState state = (MutableState) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$Saver");
                Intrinsics.checkNotNullParameter(state, "it");
                return ((L.RecorderDialog) state.getValue()).name();
            }
            // Kinds 1 to 3 only unbox their Long arguments and do nothing else.
            case 1: {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            }
            case 2:
            {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            }
            default:
            {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.INSTANCE;
            }
        }
    }
}
