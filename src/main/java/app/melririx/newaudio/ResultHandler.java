package app.melririx.newaudio;

import android.content.Context;
import android.content.Intent;
import archive.detail.DisposeAction;
import app.entry.EntryRoutes;
import app.gesture.GestureController;
import app.gesture.GestureJob;
import ai.ralrevia.app.MainActivity;
import app.main.MainRoutes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind-selected result handler; owner, target and extra hold different types for each kind.
 */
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
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                Unit out;
                // A missing result Intent is ignored whatever the result code.
                if (data == null) {
                    out = Unit.INSTANCE;
                } else {
                    // -1 is Activity.RESULT_OK
                    if (result.getResultCode() == -1) {
                        IntentResultJob launch = new IntentResultJob(data, (AudioUploadViewModel) targetValue,
                                (Context) extraValue, null);
                        // Processing is launched asynchronously in the given scope, so this
                        // returns before the data is handled.
                        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) ownerValue, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launch);
                    }
                    out = Unit.INSTANCE;
                }
                return out;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) value, "$this$DisposableEffect");
                GestureController holder = (GestureController) ownerValue;
                kotlinx.coroutines.CoroutineScope scope = holder.scope;
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The gesture job is launched on the main dispatcher in the controller's scope,
                // and the returned action releases it when the effect is disposed.
                kotlinx.coroutines.BuildersKt.launch(
                        scope,
                        kotlinx.coroutines.Dispatchers.getMain(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new GestureJob(holder, (Long) targetValue, (Function1) extraValue, null)
                );
                return new DisposeAction(4, holder);
            }
            default: {
                boolean flag = (Boolean) value;
                boolean loggedIn = (Boolean) ((androidx.compose.runtime.MutableState) extraValue).getValue();
                androidx.navigation.NavController nav = (androidx.navigation.NavHostController) targetValue;
                // Logged-out users are sent to the intro screen and the activity intent is
                // cleared, so it is not handled again; logged-in users go to home. Both paths
                // first call nav.s() before navigating.
                if (!loggedIn) {
                    ((MainActivity) ownerValue).setIntent(null);
                    nav.popBackStack();
                    EntryRoutes.Intro.INSTANCE.getClass();
                    nav.navigate(EntryRoutes.Intro.route(flag), null, null);
                } else {
                    nav.popBackStack();
                    MainRoutes.Home.INSTANCE.getClass();
                    nav.navigate(MainRoutes.Home.route(flag), null, null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
