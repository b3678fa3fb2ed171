/** Stand-in for XPopup 2.x (not served). */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
