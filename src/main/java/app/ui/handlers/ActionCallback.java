/*
 * A Function1 whose behaviour is fixed by kind at construction; target and argument are untyped
 * and cast to whatever that kind expects, so a mismatched pair fails with ClassCastException only
 * when invoke runs. Kind 0 removes a DispatchTask from the c field of an f_2. Kinds 1 to 3 forward
 * the received value into a list view model, a two-argument callback or a lazy list scope. Any
 * other kind builds an object through EditBrushViewModel.Factory.
 */
package app.ui.handlers;

import Gb.f_2;

import app.talravio.archive.ArchiveAction;

import app.talravio.archive.TalravioArchiveListViewModel;

import app.talravio.model.ItemPosition;

import app.talravio.model.TitledItem;

import app.colorpicker.ItemContent;

import app.colorpicker.ItemFunctions;

import app.palette.editbrush.EditBrushViewModel;

import app.ui.lists.ListItemFunction;

import j3.B_2;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;

public final class ActionCallback implements Function1 {
   public final int kind;
   public final Object target;
   public final Object argument;

   public ActionCallback(Object target, int kind, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            Throwable cause = (Throwable) value;
            ((f_2) this.target).c.removeCallbacks((DispatchTask) this.argument);
            return Unit.INSTANCE;
         }
         case 1: {
            TitledItem item = (TitledItem) value;
            Intrinsics.checkNotNullParameter(item, "it");
            // The item is wrapped in a delete-confirmation action and sent to the view model
            // before c() is called on argument.
            ArchiveAction.DeleteConfirmationAction action = new ArchiveAction.DeleteConfirmationAction(item);
            ((TalravioArchiveListViewModel) this.target).onAction(action);
            ((c.b0_2) this.argument).c();
            return Unit.INSTANCE;
         }
         case 2: {
            Boolean checked = (Boolean) value;
            checked.booleanValue();
            // The new checked value is paired with the position's index, so the callback receives,
            // for example, (true, 3) for the item at index 3.
            Integer index = ((ItemPosition) this.argument).index;
            ((Function2) this.target).invoke(checked, index);
            return Unit.INSTANCE;
         }
         case 3: {
            B_2 scope = (B_2) value;
            Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
            List items = (List) this.target;
            // The list size tells scope.a how many entries to register; ListItemFunction and
            // ItemContent both hold this same list.
            int size = items.size();
            ListItemFunction listFunction = new ListItemFunction(ItemFunctions.DEFAULT, 2, items);
            ItemContent itemContent = new ItemContent(items, (p0_2) this.argument);
            scope.a(size, null, listFunction, new G3.a_2(-632812321, true, itemContent));
            return Unit.INSTANCE;
         }
         default: {
            EditBrushViewModel.Factory factory = (EditBrushViewModel.Factory) value;
            Intrinsics.checkNotNullParameter(factory, "factory");
            // Only this branch returns something other than Unit: the factory's result for the two
            // strings held as target and argument.
            return factory.create((String) this.target, (String) this.argument);
         }
      }
   }
}
