package app.grid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.tracking.TrackState;
import bottomsheet.ViraBottomSheetState;
import app.talravio.filecreation.FileCreationState;
import app.talravio.filecreation.ReadTextFileEffect;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.activity.result.ActivityResult;

public final class ArchivePickerResult implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final Object context;
    public final Object handler;

    public ArchivePickerResult(CoroutineScope launchScope, Object obj, Object obj2, int i) {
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
                // ViraBottomSheetState. The effect runs in scope without being awaited.
                TrackState cyraroArchiveView = (TrackState) obj;
                Intrinsics.checkNotNullParameter(cyraroArchiveView, "cyraroArchiveView");
                BuildersKt.launch$default(this.scope, null, null, new EmitItemEffect((CyraroArchiveListViewModel) this.context, cyraroArchiveView, (ViraBottomSheetState) this.handler, null), 3, null);
                return Unit.INSTANCE;
            default:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK, so a cancelled result or one without a data URI is
                // dropped silently.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
                        CoroutineDispatcher io = Dispatchers.getIO();
                        // The file is read on the IO scheduler. Here context must be a Context and
                        // handler a FileCreationState.
                        BuildersKt.launch$default(this.scope, io, null, new ReadTextFileEffect((Context) this.context, data, (FileCreationState) this.handler, null), 2, null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
