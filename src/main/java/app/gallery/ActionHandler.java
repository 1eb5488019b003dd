/*
 * A Function1 lambda whose invoke runs one of six fixed builder bodies, chosen by the index fixed
 * at construction. Each branch casts its argument to the type that branch expects, so an argument
 * of the wrong type for the index fails with a ClassCastException. Indexes 0 and 1 return a newly
 * built value. The other branches change the receiver in place and return Unit. Indexes 0 to 4
 * each select their own branch, and any other value runs the last one.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1 {
    public final int index;

    public ActionHandler(int i) {
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                k3.u_2 item = (k3.u_2) obj;
                Intrinsics.f(item, "$this$item");
                return new k3.c_2(H6.b_2.b(1));
            case 1:
                b3.t_2 composable = (b3.t_2) obj;
                Intrinsics.f(composable, "$this$composable");
                return composable.a(0, c3.m_2.d(300, 0, null, 6), b3.u_2.e);
            case 2:
                F5.g navArgument = (F5.g) obj;
                Intrinsics.f(navArgument, "$this$navArgument");
                F5.U_2 type = F5.U_2.h;
                F5.f_2.a_2 argument = navArgument.a;
                // Both branches that take an F5.g write the type into argument.a before passing a
                // value on. Case 2 passes Boolean.FALSE. The default passes an empty string and
                // also sets argument.b to true.
                argument.a = (F5.U_2<Object>) (F5.U_2) type;
                navArgument.a(Boolean.FALSE);
                return Unit.a;
            case 3:
                F5.a0_2 popUpTo = (F5.a0_2) obj;
                Intrinsics.f(popUpTo, "$this$popUpTo");
                // Sets both flags a and b on the receiver and changes nothing else.
                popUpTo.a = true;
                popUpTo.b = true;
                return Unit.a;
            case 4:
                Y9.q_2 HttpResponseValidator = (Y9.q_2) obj;
                Intrinsics.f(HttpResponseValidator, "$this$HttpResponseValidator");
                // Clears flag c and appends one new Y9.g, built from 2 and null, to list a. Each
                // call adds another entry, so running this twice on the same receiver leaves two
                // entries.
                HttpResponseValidator.c = false;
                HttpResponseValidator.a.add(new Y9.g(2, null));
                return Unit.a;
            default:
                F5.g navArgument2 = (F5.g) obj;
                Intrinsics.f(navArgument2, "$this$navArgument");
                F5.U_2 type2 = F5.U_2.j;
                F5.f_2.a_2 argument2 = navArgument2.a;
                argument2.a = (F5.U_2<Object>) (F5.U_2) type2;
                navArgument2.a("");
                argument2.b = true;
                return Unit.a;
        }
    }

    /**
     * Ignores clientConfig and fixes index at 4, so invoke always takes the branch that edits the
     * Y9.q_2 receiver.
     */
    public ActionHandler(S9.g clientConfig) {
        this.index = 4;
    }
}
