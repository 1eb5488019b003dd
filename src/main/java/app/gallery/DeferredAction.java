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
import bottomsheet.ViraBottomSheetState;
import app.viewmodel.EventHandler;

import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.MutableState;

/**
 * One Function0 for several deferred actions; kind picks the body, and the roles of the three
 * fields depend on the kind.
 */
public final class DeferredAction implements Function0 {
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

    /**
     * Snackbar variant: owner is the host, extra is the scope and source is the context.
     */
    public DeferredAction(SnackbarHostState snackbarHost, kotlinx.coroutines.CoroutineScope scope, Context context) {
        this.kind = 2;
        this.owner = snackbarHost;
        this.extra = scope;
        this.source = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Uri h = CursorColumns.newImageUri((Context) this.source);
                final androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.owner;
                // The new uri is stored before launch, so the result handler can read it from the
                // state.
                mutableState.setValue(h);
                final Uri uri2 = (Uri) mutableState.getValue();
                // Launches only when a uri was created; a null uri leaves the launcher untouched.
                if (uri2 != null) {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.extra).launch(uri2);
                }
                return Unit.INSTANCE;
            case 1:
                // String.valueOf turns a null path into the text "null" instead of throwing.
                String value = String.valueOf((String) this.owner);
                Event event = new Event("pdf", value);
                ((EventHandler) this.source).onEvent(event);
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
            case 2:
                String string = ((Context) this.source).getString(2131689929);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Snackbars.showShortMessage((SnackbarHostState) this.owner, (kotlinx.coroutines.CoroutineScope) this.extra, string);
                return Unit.INSTANCE;
            case 3:
                DescriptorViewModel descriptorViewModel = (DescriptorViewModel) this.source;
                MutableState alreadyShown = descriptorViewModel.alreadyShown;
                // The first call runs the start event, closes the sheet and sets the flag; later
                // calls navigate to the next route.
                if ((Boolean) alreadyShown.getValue()) {
                    ((androidx.navigation.NavHostController) this.owner).navigate(Screen.Next.INSTANCE.route, null, null);
                } else {
                    descriptorViewModel.onEvent(DescriptorEvent.Start.INSTANCE);
                    ((ViraBottomSheetState) this.extra).close();
                    // The flag is set last, so the start event has already been sent when the flag
                    // changes.
                    alreadyShown.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 4:
                FileAction fileAction = (FileAction) this.source;
                // Every known action except Rating goes back; any other subtype throws.
                if ((fileAction instanceof FileAction.Process) || (fileAction instanceof FileAction.Rename) || (fileAction instanceof FileAction.DeleteConfirmation) || (fileAction instanceof FileAction.Delete) || Intrinsics.areEqual(fileAction, FileAction.Open.INSTANCE)) {
                    ((ViraBottomSheetState) this.owner).back();
                } else if (Intrinsics.areEqual(fileAction, FileAction.Rating.INSTANCE)) {
                    ((Function0) this.extra).invoke();
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                Iterable items = (Iterable) (List) this.owner;
                // The list is pre-sized from the item count.
                ArrayList<String> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ImagePathData imagePathData : (Iterable<ImagePathData>) items) {
                    arrayList.add(imagePathData.imagePath);
                }
                ((Function1) this.source).invoke(new ImagesEvent.DeleteConfirmation(arrayList));
                ((ViraBottomSheetState) this.extra).close();
                return Unit.INSTANCE;
        }
    }
}
