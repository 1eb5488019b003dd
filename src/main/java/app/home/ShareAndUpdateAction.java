package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.EventHandler;
import app.files2.ProcessedFileView;
import app.grid.CyraroArchiveListViewModel;
import app.grid.RefreshListCoroutine;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;

import bottomsheet.ViraBottomSheetState;

import melririx.detail.MelririxDetailViewModel;

/**
 * Three actions sharing one class; kind decides how sink, owner and target are cast.
 */
public final class ShareAndUpdateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object sink;
    public final Object owner;
    public final Object target;

    public ShareAndUpdateAction(Object sink, Object owner, Object target, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                ParamSpec updateEvent = new ParamSpec("update_app");
                ((EventHandler) this.sink).log(updateEvent);
                ((ViraBottomSheetState) this.owner).hide();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://myket.ir/app/com.example.app"));
                    context.startActivity(intent);
                    return kotlin.Unit.INSTANCE;
                } catch (Throwable error) {
                    kotlin.ResultKt.createFailure(error);
                    return kotlin.Unit.INSTANCE;
                }

            case 1:
                kotlinx.coroutines.CoroutineDispatcher dispatcherHolder = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();
                RefreshListCoroutine refreshListCoroutine = new RefreshListCoroutine((CyraroArchiveListViewModel) this.target, null);
                // The list refresh is launched asynchronously, and the navigator hides without
                // waiting for it.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.sink, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, refreshListCoroutine);
                ((ViraBottomSheetState) this.owner).hide();
                return kotlin.Unit.INSTANCE;

            default:
                ParamSpec shareEvent = new ParamSpec("melririx_share_voice");
                ((EventHandler) this.sink).log(shareEvent);
                ProcessedFileView processedFileView = (ProcessedFileView) ((MelririxDetailViewModel) this.owner).itemFlow.a.getValue();
                String filePath = processedFileView != null ? processedFileView.filePath : null;
                // With no loaded item or no file path, nothing is shared, but the share event has
                // already been logged.
                if (filePath == null) {
                    return kotlin.Unit.INSTANCE;
                }
                ((FileShareHelper) this.target).shareFilePath(filePath);
                return kotlin.Unit.INSTANCE;
        }
    }
}
