package app.grid;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventHandler;
import app.ui3.FileShareHelper;
import app.ui3.HelperFunctionKt;
import app.state.LaunchScope;
import app.state3.ReadableState;
import app.request.params.ParamSpec;
import app.util.ComposeNodeKt;
import app.tracking.ArchiveFile;
import app.messages.MessageHost;
import timber.log.Timber;

public final class SharePicturesAction implements Function0 {
    public final EventHandler analytics;
    public final FileShareHelper fileShareHelper;
    public final CyraroArchiveListViewModel viewModel;
    public final MessageHost snackbarHost;
    public final LaunchScope scope;
    public final String message;
    public final ReadableState selection;

    public SharePicturesAction(EventHandler eventHandler, FileShareHelper fileShareHelper,
                               CyraroArchiveListViewModel cyraroArchiveListViewModel, MessageHost messageHost,
                               LaunchScope launchScope, String str, ReadableState set) {
        this.analytics = eventHandler;
        this.fileShareHelper = fileShareHelper;
        this.viewModel = cyraroArchiveListViewModel;
        this.snackbarHost = messageHost;
        this.scope = launchScope;
        this.message = str;
        this.selection = set;
    }

    @Override
    public final Object invoke() {
        boolean isEmpty = ((Set) this.selection.getValue()).isEmpty();
        if (!isEmpty) {
            ParamSpec paramSpec = new ParamSpec("cyraro_share_picture");
            EventHandler eventHandler = this.analytics;
            eventHandler.track(paramSpec);
            CyraroArchiveListViewModel viewModel = this.viewModel;
            // selected files that still exist on disk
            ArrayList arrayList = new ArrayList();
            // Files are kept in finished-file order. For example, finished files a, b, c with
            // selected ids {c, a} give [a, c], minus any whose path no longer exists.
            for (Object obj : (Iterable) viewModel.finishedFiles.flow.getValue()) {
                ArchiveFile archiveFile = (ArchiveFile) obj;
                Iterable iterable = (Iterable) viewModel.selectedIds.getValue();
                // An empty selected-id collection skips every file, which leaves the list empty
                // and sends an intent with no streams.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    continue;
                }
                for (String id : (Iterable<String>) iterable) {
                    if (Intrinsics.areEqual(id, archiveFile.id)) {
                        if (new File(archiveFile.path).exists()) {
                            arrayList.add(obj);
                        }
                        // Stops at the first matching id, so each file is added at most once even
                        // if an id repeats.
                        break;
                    }
                }
            }
            // The mapped list is pre-sized to the filtered list's size; 10 applies only when the
            // source is not a Collection.
            ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ArchiveFile archiveFile = (ArchiveFile) it2.next();
                paths.add(archiveFile.path);
            }

            FileShareHelper fileShareHelper = this.fileShareHelper;
            fileShareHelper.getClass();
            ArrayList uris = new ArrayList(CollectionsKt.collectionSizeOrDefault(paths, 10));
            Iterator it3 = paths.iterator();
            Context context;
            while (true) {
                boolean hasNext = it3.hasNext();
                // context is assigned before the exit check so it is set after the loop ends, even
                // when there are no paths.
                context = fileShareHelper.context;
                if (!hasNext) {
                    break;
                }
                String path = (String) it3.next();
                // The authority is the package name followed by ".provider"; a package p gives
                // p.provider.
                String authority = ComposeNodeKt.concat(context.getPackageName(), ".provider");
                File file = new File(path);
                uris.add(FileProvider.c(context, authority).b(file));
            }
            // putParcelableArrayListExtra takes an ArrayList, so the Uris are copied into one.
            ArrayList streamUris = new ArrayList(uris);
            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("image/*");
            // The intent is started directly without a chooser. Any exception from adding the
            // extras or from startActivity, such as no activity handling the intent, lands in the
            // catch block.
            try {
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", streamUris);
                context.startActivity(intent);
            } catch (Exception e) {
                // The same string resource is shown as a toast with duration 0, which is
                // Toast.LENGTH_SHORT, and is then logged, followed by the exception message.
                Toast.makeText(context, context.getString(2131689988), 0).show();
                Timber.a_2 tree = Timber.a;
                tree.f(context.getString(2131689988));
                tree.a(e.getMessage());
            }
        } else {
            LaunchScope launchScope = this.scope;
            String msg = this.message;
            MessageHost snackbar = this.snackbarHost;
            HelperFunctionKt.showShortMessage(snackbar, launchScope, msg);
        }
        return Unit.INSTANCE;
    }
}
