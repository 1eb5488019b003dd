/*
 * One-argument callback shared by several screens; kind picks the branch, and the three stored
 * objects are cast differently in each. Kind 0 selects an archive item and sends a details action.
 * Kind 1 launches a delete-confirmation coroutine in a stored scope. Kind 2 adds semantics actions
 * for a sheet. Kind 3 reads metadata from a media Uri. Kind 4 renames a conversation. Any other
 * kind selects an uploading file and sends a delete action.
 */
package app.talravio.archive;

import app.grid.CyraroArchiveListViewModel;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.util.List;

import app.state3.w0_2;

public final class MultiActionLambda implements nb.l_2 {
    public final int kind;
    public final Object context;
    public final Object target;
    public final Object state;

    /**
     * Chosen when the third argument has the static type c.b0_2. It stores the second argument in
     * target and the third in state.
     */
    public MultiActionLambda(Object obj, Object obj2, c.b0_2 obj3, int i) {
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
                ob.l_2.f(talravioSelectedItem, "talravioSelectedItem");
                ((w0_2) this.target).setValue(talravioSelectedItem);
                ((TalravioArchiveListViewModel) this.context).onAction(new ArchiveAction.DetailsAction(talravioSelectedItem));
                ((c.b0_2) this.state).c();
                return Za.z_2.a;
            }
            case 1: {
                app.tracking.ArchiveFile item = (app.tracking.ArchiveFile) obj;
                ob.l_2.f(item, "item");
                app.grid.DeleteConfirmationCoroutine coroutine = new app.grid.DeleteConfirmationCoroutine((CyraroArchiveListViewModel) this.target, item, (c.b0_2) this.state, null);
                Fb.e_2.c((Kb.c_2) this.context, null, null, coroutine, 3);
                return Za.z_2.a;
            }
            case 2: {
                q4.z_2 semantics = (q4.z_2) obj;
                ob.l_2.f(semantics, "$this$semantics");
                B.L_2 dismissAction = new B.L_2(11, (J.f_2) this.state);
                vb.i_2<Object>[] properties = q4.w.a;
                semantics.a(q4.k_2.t, new q4.a_2<>("", dismissAction));
                c.e0_2 screenState = (c.e0_2) this.context;
                c.c0_2 current = screenState.b();
                c.c0_2 sheetState = c.c0_2.PartiallyExpanded;
                Kb.c_2 coroutineScope = (Kb.c_2) this.target;
                // When the sheet is PartiallyExpanded, only an expand action is added. Otherwise a
                // collapse action is added only if screenState.d.e().e accepts PartiallyExpanded.
                // The dismiss action above is added in every case.
                if (current == sheetState) {
                    G2.b_2 expandAction = new G2.b_2(screenState, coroutineScope, screenState, 4);
                    semantics.a(q4.k_2.r, new q4.a_2<>("", expandAction));
                } else if (screenState.d.e().e(sheetState)) {
                    T.d_2 collapseAction = new T.d_2(screenState, 2, coroutineScope);
                    semantics.a(q4.k_2.s, new q4.a_2<>("", collapseAction));
                }
                return Za.z_2.a;
            }
            case 3: {
                MediaMetadataRetriever retriever = (MediaMetadataRetriever) obj;
                ob.l_2.f(retriever, "retriever");
                retriever.setDataSource((Context) this.context, (Uri) this.state);
                // Returns ab.t_2.f0 applied to the target list and the metadata value for key 12.
                // extractMetadata gives null when the source has no such value.
                return ab.t_2.f0((Iterable) (List) this.target, retriever.extractMetadata(12));
            }
            case 4: {
                String newName = (String) obj;
                ob.l_2.f(newName, "newName");
                // Target must be the Rename sheet state, or the cast throws ClassCastException.
                String str = ((app.conversation.ui.SheetState.Rename) (app.conversation.ui.SheetState) this.target).id;
                ((conversations.ConversationViewModel) this.context).rename(str, newName);
                ((c.b0_2) this.state).b();
                return Za.z_2.a;
            }
            default: {
                songfiles.UploadingFileView item2 = (songfiles.UploadingFileView) obj;
                ob.l_2.f(item2, "item");
                ((w0_2) this.target).setValue(item2);
                app.files2.FileAction.Delete action = new app.files2.FileAction.Delete(item2.fileId);
                ((app.melririx.archive.MelririxArchiveListViewModel) this.context).onAction(action);
                ((c.b0_2) this.state).c();
                return Za.z_2.a;
            }
        }
    }

    /**
     * Unlike the other constructor, this one stores the second argument in state and the third in
     * target. Which argument ends up where depends on the overload chosen.
     */
    public MultiActionLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.context = obj;
        this.state = obj2;
        this.target = obj3;
    }
}
