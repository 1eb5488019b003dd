package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Holds two lambda bodies; {@code kind} selects which one runs. */
public final class LayoutLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public LayoutLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // nb.Function2
    public final Object invoke(Object receiver, Object argument) {
        // Case 0 is the rating handler and reads first as ChatViewModel; any other kind is the
        // two-child layout, which reads first and second as content and third as density.
        switch (this.kind) {
            case 0:
                {
                    k0.ChatMessageItem.BotMessageItem botMessageItem = (k0.ChatMessageItem.BotMessageItem) receiver;
                    k0.MessageRating messageRating = (k0.MessageRating) argument;
                    Intrinsics.checkNotNullParameter(botMessageItem, "item");
                    Intrinsics.checkNotNullParameter(messageRating, "feedback");
                    ChatViewModel chatViewModel = (ChatViewModel) this.first;
                    kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(chatViewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The rating work is launched in the view model's scope, so it is not tied to
                    // the caller's scope.
                    kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RateMessageCoroutine(chatViewModel, botMessageItem, messageRating, null));
                    ChatScreenRetryCoroutine chatScreenRetryCoroutine = new ChatScreenRetryCoroutine((Function1) this.third, null);
                    // The retry coroutine runs in the caller-supplied scope from second,
                    // separately from the rating job.
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.second, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, chatScreenRetryCoroutine);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.layout.SubcomposeMeasureScope measureScope = (androidx.compose.ui.layout.SubcomposeMeasureScope) receiver;
                    androidx.compose.ui.unit.Constraints constraints = (androidx.compose.ui.unit.Constraints) argument;
                    Intrinsics.checkNotNullParameter(measureScope, "$this$SubcomposeLayout");
                    androidx.compose.runtime.internal.ComposableLambdaImpl firstContent = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.first;
                    androidx.compose.ui.layout.Placeable firstPlaceable = app.compose.ConstraintsBridge.measure(kotlin.collections.CollectionsKt.first(measureScope.subcompose("content1", firstContent)), constraints);
                    androidx.compose.runtime.internal.ComposableLambdaImpl secondContent = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.second;
                    androidx.compose.ui.layout.Placeable secondPlaceable = app.compose.ConstraintsBridge.measure(kotlin.collections.CollectionsKt.first(measureScope.subcompose("content2", secondContent)), constraints);
                    // Spacing is 8 converted through the density in third, and it is added once,
                    // between the two children.
                    int spacing = app.recording.ComposeValues.roundToPx((androidx.compose.ui.unit.Density) this.third, 8);
                    int maxWidth = Math.max(firstPlaceable.getWidth(), secondPlaceable.getWidth());
                    // Example: children of heights 40 and 60 with spacing 8 give a total height of
                    // 108.
                    int totalHeight = firstPlaceable.getHeight() + secondPlaceable.getHeight() + spacing;
                    // Both children are measured again at the width of the wider one.
                    Object stretchedConstraints = app.recording.ComposeValues.copyWidth(constraints, maxWidth, maxWidth);
                    // The stretched passes need their own slot keys, because a second subcompose
                    // under "content1" would clash with the first.
                    androidx.compose.ui.layout.Placeable firstStretched = app.compose.ConstraintsBridge.measure(kotlin.collections.CollectionsKt.first(measureScope.subcompose("content1_stretched", firstContent)), stretchedConstraints);
                    androidx.compose.ui.layout.Placeable secondStretched = app.compose.ConstraintsBridge.measure(kotlin.collections.CollectionsKt.first(measureScope.subcompose("content2_stretched", secondContent)), stretchedConstraints);
                    app.ui3.StackedPlacement placement = new app.ui3.StackedPlacement(firstStretched, secondStretched, spacing);
                    // Only the stretched placeables are placed; the first measurements serve just
                    // to find the width and height.
                    return measureScope.layout(maxWidth, totalHeight, kotlin.collections.MapsKt.emptyMap(), placement);
                }
        }
    }
}
