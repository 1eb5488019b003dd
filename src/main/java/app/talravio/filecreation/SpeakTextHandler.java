/*
 * Hands a finished text-to-speech request back to the previous screen. Each of the three arguments
 * is cast and null-checked. A SpeechResult of file name, text and speaker is then stored under the
 * key convertTextToSpeech in the SavedStateHandle of the previous back stack entry.
 */
package app.talravio.filecreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.files2.Speaker;

public final class SpeakTextHandler implements Function3 {
    public final androidx.navigation.NavHostController navigator;

    public SpeakTextHandler(androidx.navigation.NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        String nameFile = (String) object;
        String text = (String) object2;
        Speaker selectedItem = (Speaker) object3;
        Intrinsics.checkNotNullParameter(nameFile, "nameFile");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
        // With no previous entry, as on the first destination, nothing is stored and the call
        // still returns Unit.
        androidx.navigation.NavBackStackEntry entry = this.navigator.getPreviousBackStackEntry();
        if (entry != null) {
            androidx.lifecycle.SavedStateHandle savedStateHandle = entry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("convertTextToSpeech", new SpeechResult(nameFile, text, selectedItem));
            }
        }
        return Unit.INSTANCE;
    }

}
