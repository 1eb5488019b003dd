/*
 * Declares a LayoutInflaterBase subtype that is both a LayoutInflater.Factory2 and a menu a_2
 * implementation, holding a popup window and a nested Panel type.
 */
package view.layout;

import android.view.LayoutInflater;
import android.widget.PopupWindow;

public final class LayoutInflaterDelegate extends LayoutInflaterBase implements androidx.appcompat.view.menu.e_2.a_2, LayoutInflater.Factory2 {
    public PopupWindow popupWindow;
    public static final class Panel {}


    public final Panel findPanel(int featureId) {
        throw null;
    }
}
