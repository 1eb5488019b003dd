package app.recording;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.preview.state.ScopedActionLambda;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Measures measureContent first, then composes contentLambda with the measured size in dp, so the
 * content can size itself to that view.
 */
public final class SubcomposeMeasureCallback implements Function2 {
   public final ComposableLambdaImpl contentLambda;
   public final ComposableLambdaImpl measureContent;

   public SubcomposeMeasureCallback(ComposableLambdaImpl measureContent, ComposableLambdaImpl contentLambda) {
      super();
      this.measureContent = measureContent;
      this.contentLambda = contentLambda;
   }

   @Override
   public final Object invoke(Object scope, Object constraints) {
      SubcomposeMeasureScope measureScope = (SubcomposeMeasureScope)scope;
      Constraints measureConstraints = (Constraints)constraints;
      Intrinsics.checkNotNullParameter(measureScope, "$this$SubcomposeLayout");
      // Subcompose slot ids must stay distinct; reusing "viewToMeasure" for the content would mix
      // the two compositions.
      List<Measurable> measurables = measureScope.subcompose("viewToMeasure", new ComposableLambdaImpl(1979698818, true, new DelegateLambda(this.measureContent, 0)));
      // Assumes measureContent emits at least one child; an empty list makes get(0) throw.
      Placeable measured = app.compose.ConstraintsBridge.measure(measurables.get(0), measureConstraints);
      // size of the measured view, handed to the real content
      long size = ComposeValues.dpSize(measureScope, measured.getWidth(), measured.getHeight());
      // Only the first content measurable is used, and it may be null when the content emits
      // nothing.
      Measurable content = kotlin.collections.CollectionsKt.firstOrNull(measureScope.subcompose("content", new ComposableLambdaImpl(-445541002, true, new SizedContentLambda(size, this.contentLambda))));
      Placeable placeable;
      if (content != null) {
         placeable = app.compose.ConstraintsBridge.measure(content, measureConstraints);
      } else {
         placeable = null;
      }

      // With no content the layout has size 0 by 0 and nothing is placed.
      int width = placeable != null ? placeable.getWidth() : 0;
      int height = placeable != null ? placeable.getHeight() : 0;
      return measureScope.layout(width, height, kotlin.collections.MapsKt.emptyMap(), new ScopedActionLambda(1, placeable));
   }
}
