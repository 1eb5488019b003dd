/*
 * A Function0 that runs one of six deferred UI actions selected by kind, using three untyped slots
 * (source, owner and extra) whose meaning changes per kind. The general constructor fills the
 * slots in the order given and takes kind last. The second constructor fixes kind 2 and maps
 * context to source, the snackbar host to owner and the scope to extra. invoke casts each slot to
 * the type its branch expects and returns Unit, except that it throws for an unhandled file
 * action.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.Snackbars;
import app.cyraro.descriptor.DescriptorViewModel;
import app.descriptor.event.DescriptorEvent;
import app.event.Event;
import app.files2.FileAction;
import geometry.CursorColumns;
import app.palette.chooseresult.ImagePathData;
import app.images.ImagesEvent;
import app.navigation.Screen;
import bottomsheet.ScreenNavigator;
import app.viewmodel.EventHandler;

import w3.A2_2;

import app.state3.f1_2;

public final class DeferredAction implements Function0 {
    /**
     * Selects the branch in invoke. Kinds 0 to 4 are handled explicitly, and any other value runs
     * the branch that sends a delete-confirmation event.
     */
    public final int kind;

    public final Object source;

    public final Object owner;

    public final Object extra;

    public DeferredAction(Object source, Object owner, Object extra, int i) {
        this.kind = i;
        this.source = source;
        this.owner = owner;
        this.extra = extra;
    }

    public DeferredAction(A2_2 snackbarHost, Kb.c_2 scope, Context context) {
        this.kind = 2;
        this.owner = snackbarHost;
        this.extra = scope;
        this.source = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Stores the new Uri in the owner state, then reads it back. X on extra is called
                // only when that state then holds a non-null Uri.
                Uri h = CursorColumns.newImageUri((Context) this.source);
                final y3.p0_2 mutableState = (y3.p0_2) this.owner;
                mutableState.setValue(h);
                final Uri uri2 = (Uri) mutableState.getValue();
                if (uri2 != null) {
                    ((L2.k_2) this.extra).X(uri2);
                }
                return Unit.a;
            case 1:
                // String.valueOf turns a null owner into the text "null" instead of failing. The
                // event is delivered before the extra callback runs.
                String value = String.valueOf((String) this.owner);
                Event event = new Event("pdf", value);
                ((EventHandler) this.source).onEvent(event);
                ((Function0) this.extra).invoke();
                return Unit.a;
            case 2:
                // Resolves the message text from a resource id through the context, then shows it
                // as a short message on the host within the given scope.
                String string = ((Context) this.source).getString(2131689929);
                Intrinsics.e(string, "getString(...)");
                Snackbars.showShortMessage((A2_2) this.owner, (Kb.c_2) this.extra, string);
                return Unit.a;
            case 3:
                DescriptorViewModel descriptorViewModel = (DescriptorViewModel) this.source;
                f1_2 alreadyShown = descriptorViewModel.alreadyShown;
                // The first run sends a Start event, closes the navigator and sets alreadyShown to
                // true. Every later run on the same view model navigates to Screen.Next instead.
                if ((Boolean) alreadyShown.getValue()) {
                    F5.k_2.q((F5.O_2) this.owner, Screen.Next.INSTANCE.route, null, 6);
                } else {
                    descriptorViewModel.onEvent(DescriptorEvent.Start.INSTANCE);
                    ((ScreenNavigator) this.extra).close();
                    alreadyShown.setValue(Boolean.TRUE);
                }
                return Unit.a;
            case 4:
                FileAction fileAction = (FileAction) this.source;
                // Process, Rename, DeleteConfirmation, Delete and Open all go back, and Rating
                // runs the extra callback. Any other FileAction throws Fb.u_2, so a new FileAction
                // subtype reaching this branch throws until it is listed here.
                if ((fileAction instanceof FileAction.Process) || (fileAction instanceof FileAction.Rename) || (fileAction instanceof FileAction.DeleteConfirmation) || (fileAction instanceof FileAction.Delete) || Intrinsics.a(fileAction, FileAction.Open.INSTANCE)) {
                    ((ScreenNavigator) this.owner).back();
                } else if (Intrinsics.a(fileAction, FileAction.Rating.INSTANCE)) {
                    ((Function0) this.extra).invoke();
                } else {
                    throw new Fb.u_2();
                }
                return Unit.a;
            default:
                Iterable items = (Iterable) (List) this.owner;
                // Collects the image path of each ImagePathData in owner, keeping list order. It
                // then sends one DeleteConfirmation with all the paths before closing the
                // navigator. An empty list still sends the event, with no paths.
                ArrayList<String> arrayList = new ArrayList<>(ab.o_2.U(items, 10));
                for (ImagePathData imagePathData : (Iterable<ImagePathData>) items) {
                    arrayList.add(imagePathData.imagePath);
                }
                ((Function1) this.source).invoke(new ImagesEvent.DeleteConfirmation(arrayList));
                ((ScreenNavigator) this.extra).close();
                return Unit.a;
        }
    }
}
