/*
 * Marker interface extending Android's Menu without adding members.
 */
package view.menu;

import android.view.Menu;

public interface BaseMenu extends Menu {
}
