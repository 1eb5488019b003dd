package app.lazy.slot;

import slotitem.SlotItem;
import slotkey.SlotItemKey;

/**
 * Declares item counting, prefix and separator characters, key comparison and index-based item
 * swapping for slots.
 */
public interface SlotAdapter {
    int getItemCount();

    char getPrefixChar();

    char getSeparatorChar();

    int compareItems(SlotItemKey first, SlotItemKey second);

    void swapItems(SlotItem first, SlotItem second, int index);
}
