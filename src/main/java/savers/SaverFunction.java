/*
 * Two-argument callback whose kind picks one of three jobs. Kind 0 counts elements. Kind 1 saves a
 * sheet as string pairs. Every other kind saves a state through its b() value. Kinds 1 and above
 * check that both arguments are non-null before use.
 */
package savers;

import ab.D_2;
import ab.E_2;

import bottomsheet.e0_2;

import Za.Pair;
import nb.Function2;
import ob.Intrinsics;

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
                // Kind 0 ignores the element and returns count plus one, so a fold over n elements
                // starting at 0 yields n.
                final int count=((Integer)first).intValue();final db.g.a_2 element=(db.g.a_2)second;
                return count+1;
            }
            case 1:
            {
                H3.s_2 scope=(H3.s_2)first;
                X1.Sheet sheet=(X1.Sheet) second;
                Intrinsics.f(scope,"$this$mapSaver");
                Intrinsics.f(sheet,"sheet");
                // DeleteConfirmation is saved as four string pairs: its type tag, both paths and
                // the destination enum's name. The pairs are returned through E_2.B.
                if (sheet instanceof X1.Sheet.DeleteConfirmation)
                {
                    X1.Sheet.DeleteConfirmation confirmation=(X1.Sheet.DeleteConfirmation)sheet;
                    Pair[] pairs={new Pair("type","DeleteConfirmation")
                            ,new Pair("sourceImagePath",confirmation.sourceImagePath)
                            ,new Pair("finalResultPath",confirmation.finalResultPath)
                            ,new Pair("destinationType",confirmation.destinationType.name())};
                    return E_2.B(pairs);
                }
                else
                {
                    if (sheet instanceof X1.Sheet.FileAccessPermissionDenied)
                    {
                        // FileAccessPermissionDenied carries no fields, so only its type tag is
                        // stored.
                        return D_2.y(new Pair("type","FileAccessPermissionDenied"));
                    }
                    else
                    {
                        // Any other Sheet type throws Fb.u_2. A new Sheet subclass needs its own
                        // branch here.
                        throw new Fb.u_2();
                    }
                }
            }
            default:
            {
                H3.s_2 scope=(H3.s_2)first;
                e0_2 state=(e0_2) second;
                Intrinsics.f(scope,"$this$Saver");
                Intrinsics.f(state,"it");
                return state.b();
            }
        }
    }
}
