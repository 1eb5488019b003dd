/*
 * Shares a file chosen from a sheet. It logs a share event, hides the inner sheet and then the
 * outer one, and finally passes the path to the share helper. The order means both sheets are
 * hidden before sharing starts.
 */
package app.talravio.archive;

public final class ShareFileLambda implements kotlin.jvm.functions.Function1 {
    public final app.analytics.EventHandler eventHandler;
    public final bottomsheet.ViraBottomSheetState sheet;
    public final bottomsheet.ViraBottomSheetState outerSheet;
    public final app.ui3.FileShareHelper fileShareHelper;

    public ShareFileLambda(app.analytics.EventHandler eventHandler, bottomsheet.ViraBottomSheetState sheet, bottomsheet.ViraBottomSheetState outerSheet, app.ui3.FileShareHelper fileShareHelper) {
        this.eventHandler = eventHandler;
        this.sheet = sheet;
        this.outerSheet = outerSheet;
        this.fileShareHelper = fileShareHelper;
    }

    @Override
    public final Object invoke(Object p0) {
        String filePath = (String) p0;
        // A null path throws here, before anything is logged or hidden.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.eventHandler.logEvent("talravio_share_item");
        this.sheet.hide();
        this.outerSheet.hide();
        this.fileShareHelper.shareFilePath(filePath);
        return kotlin.Unit.INSTANCE;
    }
}
