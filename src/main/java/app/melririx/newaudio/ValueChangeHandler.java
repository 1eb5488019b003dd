/*
 * Thirteen one-argument callbacks selected by kind, each casting owner to the type its branch
 * needs. Most forward the argument to a view model, state holder or handler and return Unit; kind
 * 3 returns a Boolean selection test, and kind 11 returns whatever E4.b_2.L0 gives back. Kind 9
 * updates a screen state through a read-copy-retry loop, and kinds 7 and 8 build a job or
 * LazyColumn content instead of acting directly.
 */
package app.melririx.newaudio;

import android.net.Uri;
import app.archive.ArchiveListViewModel;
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
import app.result.events.ResultEvent;
import app.routes.Routes;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state3.f1_2;
import app.state3.p0_2;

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
                // The throwable is ignored; completion with or without error clears isLoading.
                Throwable error = (Throwable) value;
                ((AudioUploadViewModel) owner).isLoading = false;
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean flag = (Boolean) value;
                flag.booleanValue();
                ((p0_2) owner).setValue(flag);
                return Unit.INSTANCE;
            }
            case 2: {
                float floatValue = (Float) value;
                ((y3.l0_2) owner).i(floatValue);
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) value;
                f1_2 selectedIndex = ((ArchiveListViewModel) owner).selectedIndex;
                // -1 marks no selection, so it never matches: selected 3 with value 3 gives true,
                // selected 3 with value 4 gives false, and selected -1 with value -1 gives false.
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
                R3.d0_2 scope = (R3.d0_2) value;
                Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
                c3.d_2 size = (c3.d_2) owner;
                // size.d() is read separately for each call, and the same float goes to both
                // scope.j and scope.h.
                scope.j(((Number) size.d()).floatValue());
                scope.h(((Number) size.d()).floatValue());
                return Unit.INSTANCE;
            }
            case 6: {
                String inputPath = (String) value;
                Intrinsics.checkNotNullParameter(inputPath, "inputPath");
                // The string is taken as a local file path and turned into a file Uri; the
                // Stylization filter kind is always used here.
                Uri uri = Uri.fromFile(new File(inputPath));
                FilterKind.Stylization stylization = FilterKind.Stylization.INSTANCE;
                ((FilterProcessor) owner).apply(stylization, uri);
                return Unit.INSTANCE;
            }
            case 7: {
                ResultEvent.Failure failure = (ResultEvent.Failure) value;
                Intrinsics.checkNotNullParameter(failure, "it");
                ResultViewModel vm = (ResultViewModel) owner;
                // The failure is not handled here; a FailureReportJob holding the view model and
                // the failure goes to Fb.e_2.c with the view model's androidx.lifecycle.S_2 value.
                Fb.e_2.c(
                        androidx.lifecycle.S_2.a(vm),
                        null,
                        null,
                        new FailureReportJob(vm, failure, null),
                        3
                );
                return Unit.INSTANCE;
            }
            case 8: {
                j3.B_2 lazyColumn = (j3.B_2) value;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                List list = (List) owner;
                int size = list.size();
                // Row count, key function and row content are all built from the same owner list,
                // whose size is read once at this point.
                ItemKeyLambda keyFn = new ItemKeyLambda(ItemKeys.DEFAULT, 2, list);
                ItemRowContent itemFn = new ItemRowContent(list);
                lazyColumn.a(size, null, keyFn, new G3.a_2(-632812321, true, itemFn));
                return Unit.INSTANCE;
            }
            case 9: {
                boolean enabled = (Boolean) value;
                PaletteChangeBackgroundActionViewModel vm = (PaletteChangeBackgroundActionViewModel) owner;
                Ib.h0_2 state;
                Object previous;
                PaletteChangeBackgroundActionScreenState current;
                // retry until the new state replaces the one it was built from
                do {
                    // Each pass re-reads uiState and rebuilds the copy from that fresh value, so
                    // the loop exits only when state.c returns true for the value just read and
                    // its copy.
                    state = vm.uiState;
                    Object v;
                    previous = v = state.getValue();
                    current = (PaletteChangeBackgroundActionScreenState) v;
                    Intrinsics.checkNotNullParameter(current, "<this>");
                } while (!state.c(previous,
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
                // The route is passed to q on the owner with null and 6, the same pattern the
                // other navigation calls in this code use.
                F5.k_2.q((F5.k_2) owner, route, null, 6);
                return Unit.INSTANCE;
            }
            case 11: {
                // Same as the default branch of MultiStepHandler: the argument is only
                // null-checked, and the result of L0 with A7.C_2.o(9) is returned.
                Intrinsics.checkNotNullParameter((h4.K_2) value, "it");
                long time = A7.C_2.o(9);
                return ((E4.b_2) owner).L0(time);
            }
            default: {
                String path = (String) value;
                // The path is null-checked under the name filePath and then passed unchanged to
                // the handler.
                Intrinsics.checkNotNullParameter(path, "filePath");
                ((FilePathHandler) owner).invoke(path);
                return Unit.INSTANCE;
            }
        }
    }
}
