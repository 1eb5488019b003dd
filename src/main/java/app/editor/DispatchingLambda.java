/*
 * Ten unrelated single-argument callbacks share this one Function1 class. The constructor stores
 * an integer kind and a target object, and invoke switches on kind to cast the argument and target
 * to the types that branch expects. Branches 0 to 8 and the default each forward the argument to a
 * state holder, view model, navigator or dispatcher. Every branch except branch 6 returns
 * Unit.INSTANCE; branch 6 returns a key=value string for a map entry. Any throwable raised inside
 * a branch is rethrown through sneakyThrow without being wrapped.
 */
package app.editor;

import app.ui.actions.ActionDispatcher3;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import collections.MapImpl;

import core.Unit;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;
import coroutines.NavOptionsLambda;

import app.cyraro.descriptor.DescriptorViewModel;

import filecreation.FileCreationData;
import filecreation.FileCreationViewModel;

import flow.MutableStateFlow;

import frame.FrameState;

import functions.Function1;

import geometry.PackedSize;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import keywords.Keyword;

import app.utils.data.NetworkAvailability;

import app.ui2.PaletteRemoveObjectEvent;
import app.ui2.PaletteRemoveObjectStartViewModel;
import removeobject.RemoveObjectCoroutine;
import removeobject.RemoveObjectError;

import routes.Screen;

import runtime.Intrinsics;
import runtime.ObjectRef;

import scheduling.BackgroundDispatcher;
import scheduling.CoroutineDispatcher;

import scopes.CoroutineScope;

import screen.ScreenState;

import app.search.SearchViewModel;

import stages.ProcessingStage;

import app.state3.ArchiveCounter;
import app.state3.MutableState;
import state.SnapshotState;

import app.ui.screen2.PaletteStylizationItemView;
import stylization.PaletteStylizationViewModel;
import stylization.StylizationType;

// Shared callback implementation; kind selects which body runs against target.
public final class DispatchingLambda implements Function1 {
    /**
     * Selects the branch of invoke. The values 0 to 8 choose specific bodies, and every other
     * value, negatives included, falls to the default branch that feeds an ActionDispatcher3.
     */
    public final int kind;
    /**
     * Receiver for the selected branch. Its runtime type must match what that branch casts it to,
     * for example a MutableState for kind 0 or a MapImpl for kind 6, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchingLambda(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        try {
            // Each case casts obj itself. An argument of the wrong type for the current kind
            // therefore fails with ClassCastException before any state changes.
            switch (this.kind) {
                case 0:
                    // The held FrameState is replaced outright; nothing here compares it with the
                    // previous value.
                    FrameState newState = (FrameState) obj;
                    Intrinsics.checkNotNullParameter(newState, "");
                    ((MutableState) this.target).setValue(newState);
                    return Unit.INSTANCE;
                case 1:
                    // The text goes to the view model's mutableQuery through updateState, with
                    // null passed as the first argument.
                    String newValue = (String) obj;
                    Intrinsics.checkNotNullParameter(newValue, "");
                    ((SearchViewModel) this.target).mutableQuery.updateState(null, newValue);
                    return Unit.INSTANCE;
                case 2:
                    FileCreationData data = (FileCreationData) obj;
                    Intrinsics.checkNotNullParameter(data, "");
                    ((FileCreationViewModel) this.target).onDataChange(data);
                    return Unit.INSTANCE;
                // The remove-object start checks its conditions in a fixed order and stops at the
                // first one that applies: remaining count, then image id, then network, and only
                // then does it launch the job.
                case 3:
                    File mask = (File) obj;
                    PaletteRemoveObjectStartViewModel paletteRemoveObjectStartViewModel = (PaletteRemoveObjectStartViewModel) this.target;
                    Intrinsics.checkNotNullParameter(mask, "mask");
                    // Only a remaining count of exactly 0 hands the mask to limitReachedHandler
                    // and ends here. Any other count, including a negative one, continues to the
                    // checks below.
                    if (((Number) paletteRemoveObjectStartViewModel.remainingCount.state.getValue()).intValue() == 0) {
                        paletteRemoveObjectStartViewModel.limitReachedHandler.submit(mask);
                        return Unit.INSTANCE;
                    }
                    String imageId = (String) paletteRemoveObjectStartViewModel.imageId.state.getValue();
                    // Without an image id there is nothing to process. The state is reset and an
                    // ExecutionErrorEvent carrying CanNotRemoveObject and the MiddleState stage is
                    // sent instead.
                    if (imageId == null) {
                        paletteRemoveObjectStartViewModel.resetState();
                        paletteRemoveObjectStartViewModel.sendEvent(new PaletteRemoveObjectEvent.ExecutionErrorEvent(RemoveObjectError.CanNotRemoveObject, ProcessingStage.MiddleState));
                        return Unit.INSTANCE;
                    }
                    mask.getAbsolutePath();
                    // While the network is Unavailable, the loading-tutorial flag is forced to
                    // true and the state reset, so no removal job is started.
                    if (paletteRemoveObjectStartViewModel.networkStatus.state.getValue() instanceof NetworkAvailability.Unavailable) {
                        MutableStateFlow isLoadingTutorialState;
                        Object value;
                        // retry until the flag is atomically switched to true
                        do {
                            isLoadingTutorialState = paletteRemoveObjectStartViewModel.isLoadingTutorialState;
                            value = isLoadingTutorialState.getValue();
                            ((Boolean) value).booleanValue();
                        } while (!isLoadingTutorialState.compareAndSet(value, Boolean.TRUE));
                        paletteRemoveObjectStartViewModel.resetState();
                        return Unit.INSTANCE;
                    }
                    // The previous loadJob is captured in an ObjectRef before the field is
                    // overwritten below. This way the new RemoveObjectCoroutine receives the
                    // earlier job rather than itself.
                    ObjectRef jobRef = new ObjectRef();
                    jobRef.element = paletteRemoveObjectStartViewModel.loadJob;
                    CoroutineScope scope = ViewModelKt.getViewModelScope(paletteRemoveObjectStartViewModel);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                    // The job runs on BackgroundDispatcher inside the view model's scope, so it is
                    // cancelled with that scope. The returned job replaces loadJob.
                    paletteRemoveObjectStartViewModel.loadJob = CoroutineBuilders.launch(scope, BackgroundDispatcher.INSTANCE, null, new RemoveObjectCoroutine(jobRef, paletteRemoveObjectStartViewModel, imageId, mask, null), 2);
                    return Unit.INSTANCE;
                case 4:
                    Uri uri = (Uri) obj;
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    String encode = URLEncoder.encode(uri.toString(), StandardCharsets.UTF_8.toString());
                    Screen.CropScreen cropScreen = Screen.CropScreen.INSTANCE;
                    Intrinsics.checkNotNull(encode);
                    cropScreen.getClass();
                    ((ScreenState) this.target).navigate("cyraroCrop_screen?uri=" + encode, new NavOptionsLambda(2));
                    return Unit.INSTANCE;
                case 5:
                    String item = (String) obj;
                    Intrinsics.checkNotNullParameter(item, "item");
                    // Every keyword whose text equals item is removed, duplicates included, by
                    // building a new list and setting it back rather than mutating the current
                    // one. If nothing matches, an equal copy is still set.
                    SnapshotState keywords = ((DescriptorViewModel) this.target).keywords;
                    Iterable iterable = (Iterable) keywords.getValue();
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterable) {
                        if (!Intrinsics.areEqual(((Keyword) element).text, item)) {
                            arrayList.add(element);
                        }
                    }
                    keywords.setValue(arrayList);
                    return Unit.INSTANCE;
                case 6:
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "");
                    MapImpl map = (MapImpl) this.target;
                    map.getClass();
                    // The text (this Map) stands in when the key or value is the map itself, which
                    // keeps a self-containing map from recursing into its own string form. For
                    // example, key "a" with the map as value yields a=(this Map).
                    StringBuilder sb = new StringBuilder();
                    Object key = entry.getKey();
                    if (key == map) {
                        key = "(this Map)";
                    }
                    sb.append(key).append('=');
                    Object value2 = entry.getValue();
                    if (value2 == map) {
                        value2 = "(this Map)";
                    }
                    sb.append(value2);
                    return sb.toString();
                case 7:
                    PaletteStylizationItemView style = (PaletteStylizationItemView) obj;
                    Intrinsics.checkNotNullParameter(style, "style");
                    PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.target;
                    StylizationType type = style.type;
                    // containsKey records whether a result for this style is already held. None
                    // always clears selection and active style, whatever the network state; the
                    // other branches depend on the network and on containsKey.
                    boolean containsKey = paletteStylizationViewModel.getResultsByStyle().containsKey(type);
                    StylizationType none = StylizationType.None;
                    if (type == none) {
                        paletteStylizationViewModel.setSelectedStyle(none);
                        paletteStylizationViewModel.setActiveStyle(none);
                    } else if ((paletteStylizationViewModel.networkStatus.state.getValue() instanceof NetworkAvailability.Unavailable) && !containsKey) {
                        paletteStylizationViewModel.isSaving.setValue(Boolean.TRUE);
                    } else if (!(paletteStylizationViewModel.networkStatus.state.getValue() instanceof NetworkAvailability.Unavailable) && !containsKey) {
                        paletteStylizationViewModel.stylizationRateLimiter.submit(style);
                    } else if (containsKey) {
                        paletteStylizationViewModel.setSelectedStyle(type);
                        paletteStylizationViewModel.setActiveStyle(type);
                    }
                    return Unit.INSTANCE;
                case 8:
                    // Only the low 32 bits of the packed value are stored. For example,
                    // 0x0000000A00000014 stores 20 (0x14), and the upper half is dropped.
                    PackedSize size = (PackedSize) obj;
                    Intrinsics.checkNotNullParameter(size, "");
                    ((ArchiveCounter) this.target).setIntValue((int) (4294967295L & size.getPackedValue()));
                    return Unit.INSTANCE;
                default:
                    String feature = (String) obj;
                    Intrinsics.checkNotNullParameter(feature, "");
                    ((ActionDispatcher3) this.target).invoke(feature);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only lets the compiler see
            // that invoke ends here.
            throw sneakyThrow(throwable);
        }
    }

    // URLEncoder.encode declares a checked exception; it is rethrown unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
