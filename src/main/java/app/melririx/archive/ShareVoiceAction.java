package app.melririx.archive;

import Za.Unit;
import app.analytics.EventHandler;
import app.request.params.ParamSpec;
import app.ui3.FileShareHelper;
import bottomsheet.ScreenNavigator;
import nb.Function1;
import ob.Intrinsics;

/**
 * Logs the share, closes the sheet, then hands the path to the share helper.
 */
public final class ShareVoiceAction implements Function1 {
    public final EventHandler repository;
    public final ScreenNavigator callback;
    public final FileShareHelper shareLauncher;

    public ShareVoiceAction(EventHandler repository, ScreenNavigator callback, FileShareHelper shareLauncher) {
        this.repository = repository;
        this.callback = callback;
        this.shareLauncher = shareLauncher;
    }

    @Override
    public final Object invoke(Object filePath) {
        String filePathStr = (String) filePath;
        Intrinsics.f(filePathStr, "filePath");
        ParamSpec paramSpec = new ParamSpec("melririx_share_voice");
        EventHandler repo = this.repository;
        repo.logEvent(paramSpec);
        // The sheet is dismissed before sharing starts, so the share UI does not open on top of
        // it.
        this.callback.dismiss();
        this.shareLauncher.shareFilePath(filePathStr);
        return Unit.INSTANCE;
    }
}
