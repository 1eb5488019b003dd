/*
 * Produces a fresh Compose mutable state holding the current should-show-rating value of the
 * captured preferences; each of the three kinds builds the same state.
 */
package app.ui.actions;

import app.rating.RatingPreferences;
import kotlin.jvm.functions.Function0;

public final class DefaultFlowAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RatingPreferences state;

    public /* synthetic */ DefaultFlowAction(RatingPreferences ratingPreferences, int i) {
        this.kind = i;
        this.state = ratingPreferences;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // neverEqualPolicy treats every write as a change, even when the new value equals
                // the old one, so observers are notified on each set.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.state.getShouldShowRating(), androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.state.getShouldShowRating(), androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.state.getShouldShowRating(), androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
        }
    }
}
