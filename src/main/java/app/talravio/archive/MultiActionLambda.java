package app.talravio.archive;

import app.grid.CyraroArchiveListViewModel;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * Multi-purpose callback; kind picks the branch and the three stored objects are cast to different
 * types in each.
 */
public final class MultiActionLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object context;
    public final Object target;
    public final Object state;

    /**
     * Stores obj2 as target and obj3 as state; the second constructor swaps them, so the branch
     * each kind uses must match the constructor it was built with.
     */
    public MultiActionLambda(Object obj, Object obj2, bottomsheet.ViraBottomSheetState obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.target = obj2;
        this.state = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                archivemodel.ArchiveItem talravioSelectedItem = (archivemodel.ArchiveItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(talravioSelectedItem, "talravioSelectedItem");
                ((MutableState) this.target).setValue(talravioSelectedItem);
                ((TalravioArchiveListViewModel) this.context).onAction(new ArchiveAction.DetailsAction(talravioSelectedItem));
                ((bottomsheet.ViraBottomSheetState) this.state).show();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                app.tracking.ArchiveFile item = (app.tracking.ArchiveFile) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                app.grid.DeleteConfirmationCoroutine coroutine = new app.grid.DeleteConfirmationCoroutine((CyraroArchiveListViewModel) this.target, item, (bottomsheet.ViraBottomSheetState) this.state, null);
                kotlinx.coroutines.BuildersKt.launch$default((kotlinx.coroutines.CoroutineScope) this.context, null, null, coroutine, 3, null);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 2: adds sheet accessibility actions: dismiss always, expand when partially
            // expanded, and collapse only if that state is among the sheet's anchors.
            case 2: {
                androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                B.L_2 dismissAction = new B.L_2(11, (J.f_2) this.state);
                kotlin.reflect.KProperty<Object>[] properties = q4.w.a;
                semantics.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getDismiss(), new androidx.compose.ui.semantics.AccessibilityAction<>("", dismissAction));
                bottomsheet.BottomSheetState screenState = (bottomsheet.BottomSheetState) this.context;
                bottomsheet.ViraBottomSheetValue current = screenState.getCurrentValue();
                bottomsheet.ViraBottomSheetValue sheetState = bottomsheet.ViraBottomSheetValue.PartiallyExpanded;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.target;
                if (current == sheetState) {
                    G2.b_2 expandAction = new G2.b_2(screenState, coroutineScope, screenState, 4);
                    semantics.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getExpand(), new androidx.compose.ui.semantics.AccessibilityAction<>("", expandAction));
                } else if (screenState.getAnchoredDraggableState().getAnchors().hasAnchorFor(sheetState)) {
                    T.d_2 collapseAction = new T.d_2(screenState, 2, coroutineScope);
                    semantics.set(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getCollapse(), new androidx.compose.ui.semantics.AccessibilityAction<>("", collapseAction));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                MediaMetadataRetriever retriever = (MediaMetadataRetriever) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retriever, "retriever");
                retriever.setDataSource((Context) this.context, (Uri) this.state);
                // Kind 3: reads metadata key 12 from the given URI and returns it joined to the
                // captured list.
                return kotlin.collections.CollectionsKt.plus((Iterable) (List) this.target, retriever.extractMetadata(12));
            }
            case 4: {
                String newName = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newName, "newName");
                // Kind 4 requires the sheet state to be Rename; any other state fails the cast.
                String str = ((app.conversation.ui.SheetState.Rename) (app.conversation.ui.SheetState) this.target).id;
                ((conversations.ConversationViewModel) this.context).rename(str, newName);
                ((bottomsheet.ViraBottomSheetState) this.state).hide();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                songfiles.UploadingFileView item2 = (songfiles.UploadingFileView) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item2, "item");
                ((MutableState) this.target).setValue(item2);
                app.files2.FileAction.Delete action = new app.files2.FileAction.Delete(item2.fileId);
                ((app.melririx.archive.MelririxArchiveListViewModel) this.context).onAction(action);
                ((bottomsheet.ViraBottomSheetState) this.state).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores obj2 as state and obj3 as target, the reverse of the other constructor.
     */
    public MultiActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.state = obj2;
        this.target = obj3;
    }
}
