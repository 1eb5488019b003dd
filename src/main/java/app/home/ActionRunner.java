/*
 * Runs one of nine parameterless actions picked by kind, which is fixed at construction along with
 * two untyped operands. invoke casts first and second to the types its case expects, so a caller
 * must pair each kind with matching operands or the cast throws ClassCastException. Most cases
 * perform a side effect such as a callback, a permission request, a posted UI task or navigation,
 * while kind 7 and the default case return a computed value instead.
 */
package app.home;

import app.cyraro.details.PermissionResultAction;
import app.tracking.ArchiveFile;
import app.conversion.SourceConverter;
import app.grid.CyraroArchiveListViewModel;
import app.palette.changebackground.ImageItem;
import app.ui.download.MenuActionHandler;
import app.navigation.Destination;
import bottomsheet.ScreenNavigator;
import app.pairs.PairConverter;
import app.ui.screen2.PaletteStylizationItemView;
import app.permissions.PermissionRequester;
import app.permissionstate.PermissionGate;
import app.permissionstate.PermissionStatuses;
import app.progress.ProgressTracker;
import app.registry.EntryRegistry;
import app.source.SourceItem;
import app.state.StateFactory;
import app.ui.download.UiThread;
import app.utils.data.ScreenState;
import app.utils.data.ScreenStates;

import java.util.ArrayList;

import app.state3.f1_2;
import app.state3.p1_2;
import app.state3.s1_2;

public final class ActionRunner implements nb.a_2 {

   /**
    * Selects the branch in invoke; any value outside 0 to 8 falls to the default image comparison.
    */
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
            HomeItemType type = ((HomeItemScreen)this.second).homeItemType;
            ((nb.l_2)this.first).invoke(type);
            return Za.z_2.a;
         }
         case 1:
            ((PermissionRequester)this.first).request("android.permission.POST_NOTIFICATIONS");
            ((ScreenNavigator)this.second).dismiss();
            return Za.z_2.a;
         case 2: {
            ProgressTracker tracker = (ProgressTracker)this.first;
            // Only a Finished tracker posts anything; every other phase returns without touching
            // the callback.
            if(tracker.phase == ProgressTracker.Phase.Finished) {
               nb.p_2 callback = (nb.p_2)this.second;
               // The handler is built with kind 4 and posted to the UI thread rather than run
               // here, so the callback runs later on that thread.
               UiThread.post(new MenuActionHandler(callback, 4, tracker));
            }

            return Za.z_2.a;
         }
         case 3: {
            // Clears the selection, or selects every finished file.
            boolean allSelected = (Boolean)((p1_2)this.second).getValue();
            CyraroArchiveListViewModel viewModel = (CyraroArchiveListViewModel)this.first;
            f1_2 selectedIds = viewModel.selectedIds;
            if(allSelected) {
               selectedIds.setValue(ab.x_2.a);
            } else {
               Iterable files = (Iterable)viewModel.finishedFiles.state.getValue();
               int capacity = ab.o_2.U(files, 10);
               ArrayList ids = new ArrayList<>(capacity);

               // Ids are collected in the order the finished list yields them; an empty list gives
               // an empty selection.
               for(ArchiveFile file : (Iterable<ArchiveFile>)files) {
                  ids.add(file.id);
               }

               selectedIds.setValue(ab.t_2.K0(ids));
            }

            return Za.z_2.a;
         }
         case 4: {
            PermissionGate gate = (PermissionGate)this.first;
            // When the status is not granted, only the request is launched and the action is not
            // run in this call.
            if(PermissionStatuses.isGranted(gate.status())) {
               ((PermissionResultAction)this.second).invoke();
            } else {
               gate.launchRequest();
            }

            return Za.z_2.a;
         }
         case 5: {
            ((ScreenNavigator)this.first).dismiss();
            String route = Destination.Entry.INSTANCE.route;
            ScreenStates.navigate((ScreenState)this.second, route, null, 6);
            return Za.z_2.a;
         }
         case 6: {
            PaletteStylizationItemView view = (PaletteStylizationItemView)this.second;
            nb.l_2 callback = (nb.l_2)this.first;
            // Posted like case 2 but with kind 9 in place of 4.
            UiThread.post(new MenuActionHandler(callback, 9, view));
            return Za.z_2.a;
         }
         case 7: {
            EntryRegistry.Key key = (EntryRegistry.Key)this.first;
            ob.f_2 type = (ob.f_2)this.second;
            // Unlike most cases this returns the converter's result, built from the key and type
            // pair.
            return PairConverter.convert(new Za.j_2<>(key, type));
         }
         case 8: {
            nb.l_2 callback = (nb.l_2)this.first;
            // A null callback makes this a no-op; the source item is converted only when there is
            // a callback to receive it.
            if(callback != null) {
               callback.invoke(SourceConverter.convert((SourceItem)this.second));
            }

            return Za.z_2.a;
         }
         default:
            // Compares the two images by reference, not equals, so equal but distinct objects give
            // false; the boolean is wrapped by StateFactory with s1_2.a.
            return StateFactory.create((ImageItem)this.first == (ImageItem)this.second, s1_2.a);
      }
   }
}
