/*
 * Runs one of three UI actions built from three captured objects: logging and toggling the archive
 * list layout, logging a raw event before running a callback, or resetting a file save state
 * before sharing a file path. Each branch casts analytics, owner and target to the types it needs,
 * whatever the field names suggest.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelKt;
import app.analytics.EventHandler;
import app.analytics.events.AnalyticsEvent;
import app.analytics.raw.RawEvent;
import app.ui.compose2.ResultViewModel;
import app.coroutines.CoroutineBuilders;
import app.state3.MutableState;
import app.state3.State;
import app.ui3.FileShareHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareActionRunner implements Function0 {
    public final int kind;
    public final /* synthetic */ Object analytics;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object owner;

    /**
     * The constructor takes owner second and target third, although the fields are declared with
     * target before owner.
     */
    public ShareActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.analytics = obj;
        this.owner = obj2;
        this.target = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                State isGrid = (MutableState) this.target;
                EventHandler eventHandler = (EventHandler) this.analytics;
                // The event reports "grid" when the current value is false and "column" when it is
                // true, and the value saved is the negation; for example, true logs "column" and
                // saves false.
                String str = !((Boolean) isGrid.getValue()).booleanValue() ? "grid" : "column";
                Pair[] pairs = new Pair[1];
                pairs[0] = new Pair("origin", "Quanomex");
                eventHandler.trackProperty(new AnalyticsEvent("view_type", str, pairs));
                boolean z1 = !(Boolean) isGrid.getValue();
                // Saving runs in the view model's scope; this call never writes the layout state
                // itself.
                CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope((ArchiveListViewModel) this.owner), null, null, new SaveListTypeCoroutine((ArchiveListViewModel) this.owner, z1, null), 3);
                return Unit.INSTANCE;
            case 1:
                // String.valueOf turns a null owner into the text "null" instead of failing.
                String text = String.valueOf((String) this.owner);
                EventHandler hand = (EventHandler) this.analytics;
                hand.logEvent(new RawEvent("raw", text));
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((ResultViewModel) this.analytics).fileSaveState.reset();
                ((FileShareHelper) this.owner).shareFilePath((String) this.target);
                return Unit.INSTANCE;
        }
    }
}
