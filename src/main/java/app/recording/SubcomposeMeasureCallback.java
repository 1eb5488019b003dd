/*
 * Measure policy for a SubcomposeLayout that sizes its real content from a separate probe view. It
 * composes and measures the probe and converts the probe's pixel size to dp. It then composes the
 * content with that size and lays out at the content's own measured size. Both passes use the same
 * incoming constraints.
 */
package app.recording;

import E4.Constraints;
import G3.ComposableLambdaImpl;
import app.preview.state.ScopedActionLambda;
import h4.Measurable;
import h4.Placeable;
import h4.SubcomposeMeasureScope;
import java.util.List;
import nb.Function2;
import ob.Intrinsics;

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
      // Throws if the scope is null, before anything is composed.
      Intrinsics.checkNotNullParameter(measureScope, "$this$SubcomposeLayout");
      // The probe is composed under a fixed slot key, so later measure passes reuse the same
      // composition; get(0) throws if the probe emits no layout, and any measurables after the
      // first are ignored.
      List<Measurable> measurables = measureScope.subcompose("viewToMeasure", new ComposableLambdaImpl(1979698818, true, new DelegateLambda(this.measureContent, 0)));
      Placeable measured = measurables.get(0).measure(measureConstraints.value);
      // size of the measured view, handed to the real content
      long size = Ba.d_2.d(measureScope.toDp(measured.width), measureScope.toDp(measured.height));
      // The content slot also has a fixed key, and the result may be null, which the following
      // branch handles.
      Measurable content = ab.t_2.l0(measureScope.subcompose("content", new ComposableLambdaImpl(-445541002, true, new SizedContentLambda(size, this.contentLambda))));
      Placeable placeable;
      if (content != null) {
         placeable = content.measure(measureConstraints.value);
      } else {
         placeable = null;
      }

      // Without content, the layout is 0 by 0 and a null placeable is passed to the placement
      // lambda; otherwise the layout takes the content's size, so the probe's own size never sets
      // the layout size.
      int width = placeable != null ? placeable.width : 0;
      int height = placeable != null ? placeable.height : 0;
      return measureScope.layout(width, height, ab.w.a, new ScopedActionLambda(1, placeable));
   }
}
