/*
 * Paints a gradient brush with the captured color argument and then draws the layer's own content
 * on top. Calling drawContent after drawBrush is what keeps the gradient underneath; swapping the
 * two calls would paint the gradient over the content.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.draw.DrawScopeCalls;
import app.draw.scope.ContentDrawScope;

public final class DrawWithContentAction implements Function1 {
    public final GradientBrush image;
    public final long color;

    public DrawWithContentAction(GradientBrush image, long color) {
        this.image = image;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        ContentDrawScope drawScope = (ContentDrawScope) p1;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        DrawScopeCalls.drawBrush(drawScope, image, 0L, 0L, color, null, 0, 246);
        drawScope.drawContent();
        return Unit.INSTANCE;
    }
}
