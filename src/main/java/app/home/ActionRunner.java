package app.home;

import app.cyraro.details.PermissionResultAction;
import app.tracking.ArchiveFile;
import app.conversion.SourceConverter;
import app.grid.CyraroArchiveListViewModel;
import app.palette.changebackground.ImageItem;
import app.ui.download.MenuActionHandler;
import app.navigation.Destination;
import bottomsheet.ViraBottomSheetState;
import app.pairs.PairConverter;
import app.ui.screen2.PaletteStylizationItemView;
import app.permissions.PermissionRequester;
import app.permissionstate.PermissionGate;
import com.google.accompanist.permissions.PermissionsUtilKt;
import app.progress.ProgressTracker;
import app.registry.EntryRegistry;
import app.source.SourceItem;
import app.state.StateFactory;
import app.ui.download.UiThread;
import androidx.navigation.NavHostController;
import app.utils.data.ScreenStates;

import java.util.ArrayList;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A no-argument action whose meaning is chosen by kind; first and second are cast differently for
 * each kind.
 */
public final class ActionRunner implements kotlin.jvm.functions.Function0 {

   public final int kind;
   public final Object first;
   public final Object second;

   public ActionRunner(Object first, int kind, Object second) {
      super();
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            HomeItemType type = ((HomeItem)this.second).homeItemType;
            ((kotlin.jvm.functions.Function1)this.first).invoke(type);
            return kotlin.Unit.INSTANCE;
         }
         case 1:
            ((PermissionRequester)this.first).request("android.permission.POST_NOTIFICATIONS");
            ((ViraBottomSheetState)this.second).hide();
            return kotlin.Unit.INSTANCE;
         case 2: {
            ProgressTracker tracker = (ProgressTracker)this.first;
            // The callback is posted to the UI thread only after tracking has finished; in any
            // other phase nothing happens.
            if(tracker.phase == ProgressTracker.Phase.Finished) {
               kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2)this.second;
               UiThread.post(new MenuActionHandler(callback, 4, tracker));
            }

            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            // Clears the selection, or selects every finished file.
            boolean allSelected = (Boolean)((State)this.second).getValue();
            CyraroArchiveListViewModel viewModel = (CyraroArchiveListViewModel)this.first;
            MutableState selectedIds = viewModel.selectedIds;
            if(allSelected) {
               selectedIds.setValue(kotlin.collections.SetsKt.emptySet());
            } else {
               Iterable files = (Iterable)viewModel.finishedFiles.state.getValue();
               // Sizes the list from the file count, defaulting to 10 when the iterable has no
               // known size.
               int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(files, 10);
               ArrayList ids = new ArrayList<>(capacity);

               for(ArchiveFile file : (Iterable<ArchiveFile>)files) {
                  ids.add(file.id);
               }

               // Replaces the whole selection in one write rather than adding ids one at a time.
               selectedIds.setValue(kotlin.collections.CollectionsKt.toSet(ids));
            }

            return kotlin.Unit.INSTANCE;
         }
         case 4: {
            PermissionGate gate = (PermissionGate)this.first;
            // Runs the action only if the permission is already granted; otherwise it asks for it
            // instead, and the action does not run.
            if(PermissionsUtilKt.isGranted(gate.status())) {
               ((PermissionResultAction)this.second).invoke();
            } else {
               gate.launchRequest();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 5: {
            ((ViraBottomSheetState)this.first).hide();
            String route = Destination.Entry.INSTANCE.route;
            ScreenStates.navigate((NavHostController)this.second, route, null, 6);
            return kotlin.Unit.INSTANCE;
         }
         case 6: {
            PaletteStylizationItemView view = (PaletteStylizationItemView)this.second;
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.first;
            UiThread.post(new MenuActionHandler(callback, 9, view));
            return kotlin.Unit.INSTANCE;
         }
         case 7: {
            EntryRegistry.Key key = (EntryRegistry.Key)this.first;
            kotlin.reflect.KClass type = (kotlin.reflect.KClass)this.second;
            return PairConverter.convert(new kotlin.Pair<>(key, type));
         }
         case 8: {
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.first;
            // A null callback is allowed and makes this a no-op.
            if(callback != null) {
               callback.invoke(SourceConverter.convert((SourceItem)this.second));
            }

            return kotlin.Unit.INSTANCE;
         }
         default:
            // The identity check reports whether this item is the selected one; no equals is used.
            return StateFactory.create((ImageItem)this.first == (ImageItem)this.second, SnapshotStateKt.structuralEqualityPolicy());
      }
   }
}
