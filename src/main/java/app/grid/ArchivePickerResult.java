/*
 * Acts as a single Function1 callback whose behaviour is fixed by kind at construction. Kind 0
 * takes a TrackState and launches an EmitItemEffect in the scope. Any other kind takes an activity
 * result and, only when it succeeded and carries a data Uri, launches a ReadTextFileEffect with
 * the IoScheduler as its context. The context and handler fields are untyped and are cast inside
 * each branch, so callers must pair them with the kind they pass. Each call returns Unit right
 * after launching and never waits for the launched work.
 */
package app.grid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state.LaunchScope;
import app.tracking.TrackState;
import bottomsheet.ScreenNavigator;
import app.talravio.filecreation.FileCreationState;
import app.talravio.filecreation.ReadTextFileEffect;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.scheduling.IoScheduler;
import coroutines.scheduling.PoolScheduler;
import app.activity.ActivityResultInfo;

public final class ArchivePickerResult implements Function1 {
    public final int kind;
    public final LaunchScope scope;
    /**
     * Holds a view model for kind 0 and an android Context for the other kind, as the casts in
     * invoke require.
     */
    public final Object context;
    /**
     * Holds a ScreenNavigator for kind 0 and a FileCreationState for the other kind.
     */
    public final Object handler;

    public ArchivePickerResult(LaunchScope launchScope, Object obj, Object obj2, int i) {
        this.kind = i;
        this.scope = launchScope;
        this.context = obj;
        this.handler = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0: context must be an CyraroArchiveListViewModel and handler a
                // ScreenNavigator. The effect runs in scope without being awaited.
                TrackState cyraroArchiveView = (TrackState) obj;
                Intrinsics.checkNotNullParameter(cyraroArchiveView, "cyraroArchiveView");
                CoroutineBuilders.launch$default(this.scope, null, null, new EmitItemEffect((CyraroArchiveListViewModel) this.context, cyraroArchiveView, (ScreenNavigator) this.handler, null), 3);
                return Unit.INSTANCE;
            default:
                ActivityResultInfo result = (ActivityResultInfo) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // A resultCode of -1 is Activity.RESULT_OK. Cancelled results, results without an
                // intent and intents without a Uri all end here silently with Unit.
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        PoolScheduler defaultScheduler = CoroutineDispatchers.defaultDispatcher;
                        IoScheduler io = IoScheduler.instance;
                        // Under Kotlin's $default convention the trailing 2 leaves only the start
                        // argument at its default, so the IoScheduler is used as the context. In
                        // kind 0 the 3 leaves both context and start at their defaults.
                        CoroutineBuilders.launch$default(this.scope, io, null, new ReadTextFileEffect((Context) this.context, data, (FileCreationState) this.handler, null), 2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
