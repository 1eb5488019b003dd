/*
 * Two callbacks sharing three untyped slots. Kind 0 turns an ArchiveEvent.ItemSelected into an
 * ArchiveEvent.ItemAction for the same item, sends it to the event handler and then calls c() on
 * the third slot. Any other kind turns loading off, calls b() on the o1_2 when one is present, and
 * moves the pager back one page.
 */
package archive.detail;

import app.ui.loading.LoadingState;

import app.ui.pager.PagerViewModel;

import app.ui.shared.ArchiveEventHandler;

import k4.o1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.state3.d1_2;

public final class PopBackAction implements Function0 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public PopBackAction(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // second must be an ItemSelected event; any other ArchiveEvent fails this cast.
            ArchiveEvent.ItemAction event = new ArchiveEvent.ItemAction(((ArchiveEvent.ItemSelected) (ArchiveEvent) this.second).item);
            ((ArchiveEventHandler) this.first).invoke(event);
            ((c.b0_2) this.third).c();
            return Unit.INSTANCE;
         }
         default: {
            ((LoadingState) this.first).setLoading(false);
            o1_2 keyboard = (o1_2) this.second;
            // The o1_2 slot may be null, and then this call is skipped.
            if (keyboard != null) {
               keyboard.b();
            }
            PagerViewModel pager = (PagerViewModel) this.third;
            d1_2 pageIndex = pager.pageIndex;
            // Moves back only while the index is above 0: index 3 is written as 2 and currentPage
            // is set to pages.get(2); at index 0 nothing changes. The index is written before it
            // is read back, so the lookup uses the new index.
            if (pageIndex.o() > 0) {
               pageIndex.m(pageIndex.o() - 1);
               pager.currentPage.setValue(pager.pages.get(pageIndex.o()));
            }
            return Unit.INSTANCE;
         }
      }
   }
}
