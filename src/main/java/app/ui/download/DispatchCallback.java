/*
 * Ten no-argument callbacks chosen by kind, each pairing a target with an arg captured at
 * construction. Several branches do not act at once but pass a new action to
 * SafeClick.debounceClick; others forward arg to target, map a zoom state before forwarding it,
 * toggle a loading flag, or postpone the rating prompt and hide a navigator. The constructor takes
 * target, kind, arg in that order.
 */
package app.ui.download;

import E2.d_2;
import E2.i_2;
import app.actions.ScreenAction;
import app.entries.Entry;
import app.editor.StateForwarder;
import app.grid.ItemProcessAction;
import app.items.ItemController;
import app.mapper.ZoomMapper;
import app.navigation.IdHandler;
import app.palette.changebackground.PaletteChangeBackgroundState;
import app.rating.RatingPreferences;
import app.tasks.PendingAction;
import app.tracking.ArchiveFile;
import app.ui.screen.MultiActionLambda;
import app.ui3.SafeClick;
import app.voice.model.Voice2VoiceConversationView;
import app.zoom2.ZoomState;
import bottomsheet.ScreenNavigator;
import conversation.ConversationView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.state3.p0_2;

public final class DispatchCallback implements Function0 {

    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchCallback(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke((ScreenAction.Item) arg);
                return Unit.INSTANCE;
            }
            case 1: {
                p0_2 state = (p0_2) arg;
                Function1 onChange = (Function1) target;
                // Kinds 1, 3 and 5 wrap the work in a new action and hand it to debounceClick
                // rather than running it directly.
                SafeClick.debounceClick(new StateForwarder(onChange, state, 0));
                return Unit.INSTANCE;
            }
            case 2: {
                ((ItemProcessAction) target).invoke((ArchiveFile) arg);
                return Unit.INSTANCE;
            }
            case 3: {
                ItemController owner = (ItemController) target;
                Entry item = (Entry) arg;
                SafeClick.debounceClick(new InsertUploadingContinuation(owner, 5, item));
                return Unit.INSTANCE;
            }
            case 4: {
                d_2 holder = (d_2) target;
                // If i_2.a accepts holder.a(), the pending action runs; otherwise holder.b() is
                // called and the action is not run.
                if (i_2.a(holder.a())) {
                    ((PendingAction) arg).invoke();
                } else {
                    holder.b();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Voice2VoiceConversationView conversation = (Voice2VoiceConversationView) arg;
                Function1 onChange = (Function1) target;
                SafeClick.debounceClick(new ActionHandler2(onChange, 3, conversation));
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) target;
                if (callback != null) {
                    callback.invoke(ZoomMapper.toDomain((ZoomState) arg));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String id = ((ConversationView) arg).id;
                ((IdHandler) target).invoke(id);
                return Unit.INSTANCE;
            }
            case 8: {
                PaletteChangeBackgroundState state = (PaletteChangeBackgroundState) target;
                // The flag flips each call: from false, the selected image is cleared and loading
                // becomes true; from true, loading becomes false and the image is kept. The value
                // read back afterwards is what the lambda receives.
                if (state.isLoading()) {
                    state.setLoading(false);
                } else {
                    state.selectedImage.setValue(null);
                    state.setLoading(true);
                }
                Boolean loading = state.isLoading();
                ((MultiActionLambda) arg).invoke(loading);
                return Unit.INSTANCE;
            }
            // The default branch covers every kind above 8 or below 0: the rating prompt is
            // postponed first, then the navigator is hidden.
            default: {
                ((RatingPreferences) target).postponeRating();
                ((ScreenNavigator) arg).hide();
                return Unit.INSTANCE;
            }
        }
    }
}
