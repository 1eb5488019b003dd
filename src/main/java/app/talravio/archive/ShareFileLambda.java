package app.talravio.archive;

/**
 * Share callback: logs the event, closes both sheets, then hands the path to the share helper.
 */
public final class ShareFileLambda implements kotlin.jvm.functions.Function1 {
    public final app.analytics.EventHandler eventHandler;
    public final c.b0_2 sheet;
    public final c.b0_2 outerSheet;
    public final app.ui3.FileShareHelper fileShareHelper;

    public ShareFileLambda(app.analytics.EventHandler eventHandler, c.b0_2 sheet, c.b0_2 outerSheet, app.ui3.FileShareHelper fileShareHelper) {
        this.eventHandler = eventHandler;
        this.sheet = sheet;
        this.outerSheet = outerSheet;
        this.fileShareHelper = fileShareHelper;
    }

    @Override
    public final Object invoke(Object p0) {
        String filePath = (String) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.eventHandler.logEvent("talravio_share_item");
        // Both sheets are closed before sharing starts, so the share UI does not open over them.
        this.sheet.b();
        this.outerSheet.b();
        this.fileShareHelper.share(filePath);
        return kotlin.Unit.INSTANCE;
    }
}
