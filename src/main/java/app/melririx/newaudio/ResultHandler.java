/*
 * Three callbacks share this class, chosen by kind, with owner, target and extra holding the
 * objects each one casts. Kind 0 reacts to an activity result carrying an intent, kind 1 is a
 * DisposableEffect body for a GestureController, and any other kind routes navigation on a Boolean
 * depending on a logged-in flag. The constructor takes kind last.
 */
package app.melririx.newaudio;

import android.content.Context;
import android.content.Intent;
import archive.detail.DisposeAction;
import app.entry.EntryRoutes;
import app.gesture.GestureController;
import app.gesture.GestureJob;
import app.host.MainActivity;
import app.main.MainRoutes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements Function1 {

    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;

    public ResultHandler(Object owner, Object target, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        Object ownerValue = owner;
        Object targetValue = target;
        Object extraValue = extra;
        switch (kind) {
            case 0: {
                N2.a_2 result = (N2.a_2) value;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.b;
                Unit out;
                // A result without an intent does nothing, whatever its result code.
                if (data == null) {
                    out = Unit.INSTANCE;
                } else {
                    // -1 is Activity.RESULT_OK
                    if (result.a == -1) {
                        // Only result code -1 with a non-null intent builds an IntentResultJob;
                        // the job gets the intent, target as the view model and extra as the
                        // context, and goes to Fb.e_2.c together with owner.
                        IntentResultJob launch = new IntentResultJob(data, (AudioUploadViewModel) targetValue,
                                (Context) extraValue, null);
                        Fb.e_2.c((Kb.c_2) ownerValue, null, null, launch, 3);
                    }
                    out = Unit.INSTANCE;
                }
                return out;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((app.state3.N_2) value, "$this$DisposableEffect");
                GestureController holder = (GestureController) ownerValue;
                Fb.G_2 scope = holder.scope;
                Mb.c_2 dispatcher = Fb.X_2.a;
                Fb.e_2.c(
                        scope,
                        Kb.o_2.a,
                        null,
                        new GestureJob(holder, (Long) targetValue, (Function1) extraValue, null),
                        2
                );
                // Returned to the DisposableEffect as its dispose result, carrying the same
                // holder.
                return new DisposeAction(4, holder);
            }
            default: {
                boolean flag = (Boolean) value;
                boolean loggedIn = (Boolean) ((y3.w0_2) extraValue).getValue();
                F5.k_2 nav = (F5.O_2) targetValue;
                // Both branches call nav.s() before q; only a logged-out user also has the
                // activity's intent cleared and goes to the Intro route, while a logged-in user
                // goes to Home, each route built from the same flag.
                if (!loggedIn) {
                    ((MainActivity) ownerValue).setIntent(null);
                    nav.s();
                    EntryRoutes.Intro.INSTANCE.getClass();
                    F5.k_2.q(nav, EntryRoutes.Intro.route(flag), null, 6);
                } else {
                    nav.s();
                    MainRoutes.Home.INSTANCE.getClass();
                    F5.k_2.q(nav, MainRoutes.Home.route(flag), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
