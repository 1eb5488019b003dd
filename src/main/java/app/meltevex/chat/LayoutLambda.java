/*
 * Packs two unrelated Function2 bodies into one class, picked by kind. Kind 0 takes a bot message
 * and a rating. It starts RateMessageCoroutine in a scope derived from the chat view model, then
 * starts ChatScreenRetryCoroutine in a separate stored scope with a stored Function1. Any other
 * kind is a SubcomposeLayout measure block: it measures two contents, remeasures both at the wider
 * width, and reports the wider width and the summed heights plus a spacing.
 */
package app.meltevex.chat;

import Za.Unit;
import nb.Function1;
import nb.Function2;
import ob.Intrinsics;

/** Holds two lambda bodies; {@code kind} selects which one runs. */
public final class LayoutLambda implements Function2 {
    /**
     * The three Object fields change meaning with kind. For 0 they are the view model, a scope and
     * a Function1. Otherwise they are two content lambdas and an E4.b_2 used for spacing.
     */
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
    public final Object l(Object receiver, Object argument) {
        switch (this.kind) {
            case 0:
                {
                    k0.ChatMessageItem.BotMessageItem botMessageItem = (k0.ChatMessageItem.BotMessageItem) receiver;
                    k0.MessageRating messageRating = (k0.MessageRating) argument;
                    Intrinsics.f(botMessageItem, "item");
                    Intrinsics.f(messageRating, "feedback");
                    ChatViewModel chatViewModel = (ChatViewModel) this.first;
                    C5.a_2 viewModelScope = androidx.lifecycle.S_2.a(chatViewModel);
                    Mb.c_2 dispatcher = Fb.X_2.a;
                    // Launches the rating coroutine with the item and feedback in the scope from
                    // androidx.lifecycle.S_2.a, passing Mb.b_2.c as the context argument. The
                    // values returned by both launches are ignored.
                    Fb.e_2.c(viewModelScope, Mb.b_2.c, null, new RateMessageCoroutine(chatViewModel, botMessageItem, messageRating, null), 2);
                    ChatScreenRetryCoroutine chatScreenRetryCoroutine = new ChatScreenRetryCoroutine((Function1) this.third, null);
                    // The second coroutine runs in the scope held in second, not the view model's
                    // scope, and receives the Function1 stored in third.
                    Fb.e_2.c((Kb.c_2) this.second, null, null, chatScreenRetryCoroutine, 3);
                    return Unit.a;
                }
            default:
                {
                    h4.n0_2 measureScope = (h4.n0_2) receiver;
                    E4.a_2 constraints = (E4.a_2) argument;
                    Intrinsics.f(measureScope, "$this$SubcomposeLayout");
                    G3.a_2 firstContent = (G3.a_2) this.first;
                    // First pass: each content is subcomposed under its own slot id and measured
                    // with the incoming constraints, to learn its natural width and height.
                    h4.c0_2 firstPlaceable = ab.t_2.j0(measureScope.n0("content1", firstContent)).D(constraints.a);
                    G3.a_2 secondContent = (G3.a_2) this.second;
                    h4.c0_2 secondPlaceable = ab.t_2.j0(measureScope.n0("content2", secondContent)).D(constraints.a);
                    // The spacing is added once between the two heights. For example, heights 40
                    // and 60 with spacing 8 give totalHeight 108.
                    int spacing = ((E4.b_2) this.third).R0(8);
                    // For example, widths 120 and 200 give maxWidth 200, which is both the
                    // reported width and the width the stretched pass targets.
                    int maxWidth = Math.max(firstPlaceable.a_5, secondPlaceable.a_5);
                    int totalHeight = firstPlaceable.b_6 + secondPlaceable.b_6 + spacing;
                    // Both children are measured again at the width of the wider one.
                    long stretchedConstraints = E4.a_2.a(constraints.a, maxWidth, maxWidth, 0, 0, 12);
                    // The stretched measurements use slot ids distinct from the first pass, and
                    // only these stretched placeables are placed.
                    h4.c0_2 firstStretched = ab.t_2.j0(measureScope.n0("content1_stretched", firstContent)).D(stretchedConstraints);
                    h4.c0_2 secondStretched = ab.t_2.j0(measureScope.n0("content2_stretched", secondContent)).D(stretchedConstraints);
                    app.ui3.StackedPlacement placement = new app.ui3.StackedPlacement(firstStretched, secondStretched, spacing);
                    // Width and height come from the first measurement pass. StackedPlacement
                    // receives both stretched placeables and the spacing to place them.
                    return measureScope.n1(maxWidth, totalHeight, ab.w.a, placement);
                }
        }
    }
}
