/*
 * Combines BaseMenu and Android's SubMenu into one interface, adding no members.
 */
package view.menu;

import android.view.SubMenu;

public interface BaseSubMenu extends BaseMenu, SubMenu {
}
