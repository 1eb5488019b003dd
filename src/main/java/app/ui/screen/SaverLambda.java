/*
 * Two-argument callback whose kind picks its role. Kind 0 saves a dialog state as the name of its
 * L.RecorderDialog value. Every other kind checks that it received two Long values and returns
 * Unit.a.
 */
package app.ui.screen;

import app.state3.p0_2;
import app.state3.p1_2;

import Za.Unit;
import ob.Intrinsics;

public final class SaverLambda implements nb.Function2 {
    public final int kind;

    public SaverLambda(int kind){
        this.kind=kind;
    }

    @Override
    public final Object invoke(Object obj1,Object obj2) {
        switch (this.kind){
            case 0: {
                H3.s_2 scope = (H3.s_2) obj1;
                p1_2 state = (p0_2) obj2;
                Intrinsics.f(scope, "$this$Saver");
                Intrinsics.f(state, "it");
                // The stored value is the constant's name string. For example, a state holding
                // BackConfirm saves as "BackConfirm", so renaming a constant changes what gets
                // saved.
                return ((L.RecorderDialog) state.getValue()).name();
            }
            case 1: {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.a;
            }
            case 2:
            {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.a;
            }
            default:
            {
                ((Long) obj1).longValue();
                ((Long) obj2).longValue();
                return Unit.a;
            }
        }
    }
}
