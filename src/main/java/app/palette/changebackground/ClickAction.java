package app.palette.changebackground;

import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument click handler. `kind` decides whether `invoke` goes through `SafeClick` or calls
 * the action directly.
 */
public final class ClickAction implements Function0 {
   public final int kind;
   public final ViewModelLoadAction action;



   /**
    * The parameter order is (`action`, `kind`), while the fields are declared `kind` first.
    */
   public ClickAction(ViewModelLoadAction  action, int kind) {
       this.kind = kind;
       this.action = action;

   }

   @Override
   public Object invoke() {
       // kind 0 hands a kind-1 copy to the debouncer; any other kind runs the action directly
       if (kind != 0) {

           this.action.invoke();
           return Unit.INSTANCE;
       } else {
           // The copy gets kind 1, so when it is invoked it runs the action instead of wrapping
           // itself for debouncing again.
           SafeClick.debounceClick(new ClickAction(action, 1));
           return Unit.INSTANCE;
       }
   }
}
