/*
 * Pairs a tag with one captured object to form a one-argument callback, and invoke casts both the
 * argument and the object to what the chosen branch needs. Depending on the tag, a branch toggles
 * playback, places a layout child, attaches a destination, clears a download job, computes a
 * boolean or a size, or forwards a value. Other branches build a view model from a factory, launch
 * a save on the view model scope, or, for any tag outside 0 to 9, add an audio file part to a form
 * body. Most branches null-check the argument through Intrinsics first.
 */
package app.preview.state;

import androidx.lifecycle.ViewModelKt;
import app.editing.pipeline.EditingState;
import app.melririx.archive.MelririxArchiveListViewModel;
import app.files.SaveResult;
import app.grid.CyraroArchiveListViewModel;
import app.navigation2.Destination;
import app.palette.filter.ScreenState;
import app.palette.filter.ScreenStateSetter;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import palette.removeBackground.RemoveBackgroundRequestManager;
import app.ui.compose.ItemListOps;
import app.ui.compose.ItemListState;
import app.ui.screen.VoicePlayer;
import app.uploads.FileLambda;
import bottomsheet.SheetDensityHolder;
import bottomsheet.SheetValue;
import h4.c0_2;
import h4.s_2;
import ja.m_2;
import ja.n_2;
import ja.l_2;
import ja.p_2;
import fa.b_2;
import fa.f_2;
import fa.g;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.List;

// Generic action dispatch lambdas
public final class ScopedActionLambda implements Function1 {
        /**
         * Values 0 to 9 have their own branch; any other value, including negatives, goes to the
         * form-data branch.
         */
        public final int tag;
        public final Object ref;

        public ScopedActionLambda(int tag, Object ref) {
            this.tag = tag;
            this.ref = ref;
        }

        @Override
        public Object invoke(Object p) {
            switch (tag) {
                case 0:
                    boolean vp = ((Boolean) p).booleanValue();
                    VoicePlayer player = (VoicePlayer) ref;
                    // true plays and false pauses; a null argument fails on unboxing.
                    if (vp) player.play();
                    else player.pause();
                    return Unit.INSTANCE;
                case 1:
                    c0_2.a_2 _this = (c0_2.a_2) p;
                    Intrinsics.checkNotNullParameter(_this, "$this$layout");
                    c0_2 f = (c0_2) ref;
                    // When ref is null nothing is passed to d; otherwise d receives it with 0, 0
                    // and 0.0f.
                    if (f != null) {
                        _this.d(f, 0, 0, 0.0f);
                    }
                    return Unit.INSTANCE;
                case 2:
                    EditingState st = (EditingState) p;
                    Intrinsics.checkNotNullParameter(st, "state");
                    Destination.ActiveFilter af = new Destination.ActiveFilter(st);
                    ItemListOps.attach((ItemListState) ref, af);
                    return Unit.INSTANCE;
                case 3:
                    ((RemoveBackgroundRequestManager) ref).downloadJob = null;
                    return Unit.INSTANCE;
                case 4:
                    Intrinsics.checkNotNullParameter((SheetValue) p, "it");
                    // Returns false while the view mode equals RatingEvent and true for any other
                    // mode; the sheet value itself is only null-checked.
                    return !Intrinsics.areEqual(((CyraroArchiveListViewModel) ref).viewModeFlow.getValue(), app.grid.ArchiveListEvent.RatingEvent.instance);
                case 5:
                    Intrinsics.checkNotNullParameter((s_2) p, "it");
                    // The float from Q3.c_2.g on a0(0L) is truncated toward zero by the int cast,
                    // so 12.9 becomes 12, before being boxed and forwarded.
                    Integer i = (int) Q3.c_2.g(((s_2) p).a0(0L));
                    Function1 lambda = (Function1) ref;
                    lambda.invoke(i);
                    return Unit.INSTANCE;
                case 6:
                    ((Float) p).floatValue();
                    // The incoming float is unboxed but not used; the result depends only on the
                    // captured density.
                    return ((SheetDensityHolder) ref).density.A0(56);
                case 7:
                    Intrinsics.checkNotNullParameter((ScreenState) p, "it");
                    ((ScreenStateSetter) ref).setScreenState((ScreenState) p);
                    return Unit.INSTANCE;
                case 8:
                    Voice2VoiceConversationViewModel.Factory fac = (Voice2VoiceConversationViewModel.Factory) p;
                    Intrinsics.checkNotNullParameter(fac, "factory");
                    return fac.create((String) ref);
                case 9:
                    Intrinsics.checkNotNullParameter((SaveResult.Failure) p, "it");
                    MelririxArchiveListViewModel pobj = (MelririxArchiveListViewModel) ref;
                    Fb.e_2.c(ViewModelKt.getViewModelScope(pobj), null, null, new MelririxArchiveListViewModel.DownloadFolderSaver(pobj, (SaveResult.Failure) p, null), 3);
                    return Unit.INSTANCE;
                default:
                    b_2 block = (b_2) p;
                    Intrinsics.checkNotNullParameter(block, "$this$formData");
                    b_2.a(block);
                    File file = (File) ref;
                    // The file length is read at this moment and stored together with a FileLambda
                    // over the same file.
                    g g = new g(file.length(), new FileLambda(15, file));
                    l_2.a_2 companion = l_2.a;
                    m_2 m0 = new m_2(0);
                    List<String> list = p_2.a;
                    m0.e("Content-Type", "audio/mpeg");
                    // For a file named a.mp3 the header value becomes filename="a.mp3".
                    m0.e("Content-Disposition", "filename=\"" + file.getName() + "\"");
                    Unit un = Unit.INSTANCE;
                    n_2 headers = m0.k();
                    // The part is added to the builder's list under the name audio, with the body
                    // and headers built above.
                    block.a.add(new f_2("audio", g, headers));
                    return Unit.INSTANCE;
            }
        }
    }
