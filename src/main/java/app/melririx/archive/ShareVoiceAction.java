/*
 * Takes a file path, logs the melririx_share_voice event, hides the bottom sheet and hands the
 * path to FileShareHelper, in that order.
 */
package app.melririx.archive;

import kotlin.Unit;
import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;
import bottomsheet.ViraBottomSheetState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareVoiceAction implements Function1 {
    public final EventHandler repository;
    public final ViraBottomSheetState callback;
    public final FileShareHelper shareLauncher;

    public ShareVoiceAction(EventHandler repository, ViraBottomSheetState callback, FileShareHelper shareLauncher) {
        this.repository = repository;
        this.callback = callback;
        this.shareLauncher = shareLauncher;
    }

    @Override
    public final Object invoke(Object filePath) {
        String filePathStr = (String) filePath;
        // A null path throws NullPointerException here, before the event is logged or the sheet is
        // touched.
        Intrinsics.checkNotNullParameter(filePathStr, "filePath");
        ParamSpec paramSpec = new ParamSpec("melririx_share_voice");
        EventHandler repo = this.repository;
        // Only the event name string from ParamSpec is passed to the log.
        repo.logEvent(paramSpec.getName());
        this.callback.hide();
        this.shareLauncher.shareFilePath(filePathStr);
        return Unit.INSTANCE;
    }
}
