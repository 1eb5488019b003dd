/*
 * Fills a lazy-row receiver with the speaker choices. The receiver is null-checked and a fixed
 * list of eight speakers is built. Its size, a SpeakerItems made from SpeakerKeys and the list,
 * and a SpeakerItemContent holding the list, labels, selected speaker and both callbacks are then
 * handed to the receiver's a method.
 */
package app.talravio.filecreation;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyRowContent implements Function1 {
    public final Map<Speaker, String> labels;

    public final Speaker selectedSpeaker;

    public final Function1<Speaker, Unit> onSelect;

    public final Function0<Unit> onAction;

    public LazyRowContent(Map<Speaker, String> labels, Speaker selectedSpeaker, Function1<Speaker, Unit> onSelect, Function0<Unit> onAction) {
        this.labels = labels;
        this.selectedSpeaker = selectedSpeaker;
        this.onSelect = onSelect;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object object) {
        j3.B_2 scope = (j3.B_2) object;
        Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");
        // SpeakerItems and SpeakerItemContent receive this same list object, so both see one
        // order, Sara first and Sheyda last.
        List speakers = ab.n_2.P(new Speaker[]{Speaker.Sara, Speaker.Shirin, Speaker.Parviz, Speaker.Shahrzad, Speaker.Bahar, Speaker.Pune,
                Speaker.Shahriyar, Speaker.Sheyda});
        int size = speakers.size();
        SpeakerKeys speakerKeys = SpeakerKeys.INSTANCE;
        SpeakerItems speakerItems = new SpeakerItems(speakerKeys, speakers, 0);
        SpeakerItemContent itemContent = new SpeakerItemContent(speakers, labels, selectedSpeaker, onSelect, onAction);
        scope.a(size, null, speakerItems, new G3.a_2(-632812321, true, itemContent));
        return Unit.INSTANCE;
    }
}
