/*
 * Setter callbacks over one p0_2 state holder. Kinds 0 and 2, and the default for every other kind
 * except 1, store the received Boolean, ViewMode or SheetType as is. Kind 1 only null-checks the
 * received PanelState and replaces the stored panel state based on its own current value.
 */
package archive.detail;

import app.ui.panel.PanelState;

import app.ui.sheets.SheetType;

import app.ui.state.ViewMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;

public final class StateUpdater implements Function1 {
   public final int kind;
   public final p0_2 state;

   public StateUpdater(p0_2 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0: {
            Boolean flag = (Boolean) value;
            // booleanValue() unboxes the value, so a null throws before setValue is reached.
            flag.booleanValue();
            this.state.setValue(flag);
            return Unit.INSTANCE;
         }
         case 1: {
            Intrinsics.checkNotNullParameter((PanelState) value, "it");
            p0_2 panelState = this.state;
            int ordinal = ((PanelState) panelState.getValue()).ordinal();
            PanelState next;
            // The stored value's ordinal decides the next state: ordinal 0 is replaced by
            // Collapsed, ordinal 1 by Expanded, and any other ordinal throws Fb.u_2.
            if (ordinal != 0) {
               if (ordinal != 1) {
                  throw new Fb.u_2();
               }
               next = PanelState.Expanded;
            } else {
               next = PanelState.Collapsed;
            }
            panelState.setValue(next);
            return Unit.INSTANCE;
         }
         case 2: {
            ViewMode mode = (ViewMode) value;
            Intrinsics.checkNotNullParameter(mode, "it");
            this.state.setValue(mode);
            return Unit.INSTANCE;
         }
         default: {
            SheetType sheet = (SheetType) value;
            Intrinsics.checkNotNullParameter(sheet, "sheet");
            this.state.setValue(sheet);
            return Unit.INSTANCE;
         }
      }
   }
}
