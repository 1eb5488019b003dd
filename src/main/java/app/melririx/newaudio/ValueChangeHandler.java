package app.melririx.newaudio;

import android.net.Uri;
import app.ui.actions.ArchiveListViewModel;
import app.files.FilePathHandler;
import app.lists.ItemKeyLambda;
import app.navigation.ItemKeys;
import app.navigation.ItemRowContent;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.filter.FilterEvent;
import app.palette.filter.FilterEventHandler;
import app.palette.filter.FilterKind;
import app.palette.filter.FilterProcessor;
import app.result.FailureReportJob;
import app.result.ResultViewModel;
import app.jobs.ResultEvent;
import app.routes.Routes;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;

/**
 * Kind-selected Function1 reacting to value changes; owner's expected type varies by kind.
 */
public final class ValueChangeHandler implements Function1 {

    public final int kind;
    public final Object owner;

    public ValueChangeHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) value;
                ((AudioUploadViewModel) owner).isLoading = false;
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean flag = (Boolean) value;
                flag.booleanValue();
                ((MutableState) owner).setValue(flag);
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue = (Float) value;
                ((MutableFloatState) owner).setFloatValue(floatValue);
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) value;
                MutableState selectedIndex = ((ArchiveListViewModel) owner).selectedIndex;
                // -1 means nothing is selected, so no index matches it even if -1 is passed in.
                return ((Number) selectedIndex.getValue()).intValue() != -1 &&
                        ((Number) selectedIndex.getValue()).intValue() == intValue;
            }
            case 4: {
                FilterEvent event = (FilterEvent) value;
                Intrinsics.checkNotNullParameter(event, "it");
                ((FilterEventHandler) owner).onEvent(event);
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.ui.graphics.GraphicsLayerScope scope = (androidx.compose.ui.graphics.GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                androidx.compose.animation.core.Animatable size = (androidx.compose.animation.core.Animatable) owner;
                // Applies the same value to both scale axes so the layer scales uniformly.
                scope.setScaleX(((Number) size.getValue()).floatValue());
                scope.setScaleY(((Number) size.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 6: {
                String inputPath = (String) value;
                Intrinsics.checkNotNullParameter(inputPath, "inputPath");
                // Turns the local path into a file Uri before applying the stylization filter.
                Uri uri = Uri.fromFile(new File(inputPath));
                FilterKind.Stylization stylization = FilterKind.Stylization.INSTANCE;
                ((FilterProcessor) owner).apply(stylization, uri);
                return Unit.INSTANCE;
            }
            case 7: {
                ResultEvent.Failure failure = (ResultEvent.Failure) value;
                Intrinsics.checkNotNullParameter(failure, "it");
                ResultViewModel vm = (ResultViewModel) owner;
                // The failure report runs in the view model's scope, so it is cancelled when the
                // view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(
                        androidx.lifecycle.ViewModelKt.getViewModelScope(vm),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new FailureReportJob(vm, failure, null)
                );
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.foundation.lazy.LazyListScope lazyColumn = (androidx.compose.foundation.lazy.LazyListScope) value;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                List list = (List) owner;
                int size = list.size();
                // Item keys come from the list so rows keep their identity across updates.
                ItemKeyLambda keyFn = new ItemKeyLambda(ItemKeys.DEFAULT, 2, list);
                ItemRowContent itemFn = new ItemRowContent(list);
                lazyColumn.items(size, null, keyFn, new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, itemFn));
                return Unit.INSTANCE;
            }
            case 9: {
                boolean enabled = (Boolean) value;
                PaletteChangeBackgroundActionViewModel vm = (PaletteChangeBackgroundActionViewModel) owner;
                kotlinx.coroutines.flow.MutableStateFlow state;
                Object previous;
                PaletteChangeBackgroundActionScreenState current;
                // retry until the new state replaces the one it was built from
                do {
                    state = vm.uiState;
                    Object v;
                    previous = v = state.getValue();
                    current = (PaletteChangeBackgroundActionScreenState) v;
                    Intrinsics.checkNotNullParameter(current, "<this>");
                } while (!state.compareAndSet(previous,
                        PaletteChangeBackgroundActionScreenState.copy(current, null, false, null, false,
                                null, null, false, false, false,
                                false, false, 0L, enabled, false, false,
                                458751)));
                return Unit.INSTANCE;
            }
            case 10: {
                int intValue = (Integer) value;
                Routes.MelririxDetail.INSTANCE.getClass();
                // Builds the detail route with the integer id as a query parameter, for example id
                // 42 gives "melririxDetail_screen?id=42".
                String route = "melririxDetail_screen?id=" + intValue;
                ((androidx.navigation.NavController) owner).navigate(route, null, null);
                return Unit.INSTANCE;
            }
            case 11: {
                Intrinsics.checkNotNullParameter((h4.K_2) value, "it");
                long time = A7.C_2.o(9);
                return ((E4.b_2) owner).L0(time);
            }
            default: {
                String path = (String) value;
                Intrinsics.checkNotNullParameter(path, "filePath");
                ((FilePathHandler) owner).invoke(path);
                return Unit.INSTANCE;
            }
        }
    }
}
