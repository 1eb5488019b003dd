package app.talravio.filecreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.files2.Speaker;

public final class SpeakTextHandler implements Function3 {
    public final F5.O_2 navigator;

    public SpeakTextHandler(F5.O_2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        String nameFile = (String) object;
        String text = (String) object2;
        Speaker selectedItem = (Speaker) object3;
        // All three arguments must be non-null, or an exception is thrown before any navigation
        // work.
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        // With no back-stack entry or saved state, the result is silently dropped.
        F5.h_2 entry = this.navigator.m();
        if (entry != null) {
            androidx.lifecycle.G_2 savedStateHandle = entry.f();
            if (savedStateHandle != null) {
                // Stores the result under the key "convertTextToSpeech"; the reading screen must
                // use the same key.
                savedStateHandle.e(new SpeechResult(nameFile, text, selectedItem), "convertTextToSpeech");
            }
        }
        return Unit.INSTANCE;
    }

}
