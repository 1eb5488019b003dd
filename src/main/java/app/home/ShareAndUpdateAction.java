/*
 * Carries out three bottom-sheet button actions chosen by kind, and the three slots hold different
 * types in each. Kind 0 logs an update event, hides the sheet and opens a store page. Kind 1
 * launches a list refresh and hides the sheet. Any other kind logs a share event and shares the
 * current detail item's file path.
 */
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

import bottomsheet.ScreenNavigator;

import melririx.detail.MelririxDetailViewModel;

public final class ShareAndUpdateAction implements nb.a_2 {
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
                ((ScreenNavigator) this.owner).hide();
                // Starts an ACTION_VIEW intent on a fixed store address. Any Throwable from
                // building or starting it, such as a missing handler activity, is passed to
                // Za.m_2.a and not rethrown, so the click still returns normally.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://myket.ir/app/com.example.app"));
                    context.startActivity(intent);
                    return Za.z_2.a;
                } catch (Throwable error) {
                    Za.m_2.a(error);
                    return Za.z_2.a;
                }

            case 1:
                Mb.c_2 dispatcherHolder = Fb.X_2.a;
                Mb.b_2 dispatcher = Mb.b_2.c;
                RefreshListCoroutine refreshListCoroutine = new RefreshListCoroutine((CyraroArchiveListViewModel) this.target, null);
                // The refresh coroutine is launched on Mb.b_2.c in the scope held by sink, and the
                // sheet is hidden right after without waiting for the refresh.
                Fb.e_2.c((Kb.c_2) this.sink, dispatcher, null, refreshListCoroutine, 2);
                ((ScreenNavigator) this.owner).hide();
                return Za.z_2.a;

            default:
                ParamSpec shareEvent = new ParamSpec("melririx_share_voice");
                ((EventHandler) this.sink).log(shareEvent);
                ProcessedFileView processedFileView = (ProcessedFileView) ((MelririxDetailViewModel) this.owner).itemFlow.a.getValue();
                // The share event is logged before this check, so it is recorded even when there
                // is nothing to share. A missing item or a null path returns early without calling
                // shareFilePath.
                String filePath = processedFileView != null ? processedFileView.filePath : null;
                if (filePath == null) {
                    return Za.z_2.a;
                }
                ((FileShareHelper) this.target).shareFilePath(filePath);
                return Za.z_2.a;
        }
    }
}
