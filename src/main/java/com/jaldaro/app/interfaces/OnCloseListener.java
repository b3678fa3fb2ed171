/*
 * A one-method listener whose onDismiss takes no arguments and returns nothing.
 */
package com.jaldaro.app.interfaces;

public interface OnCloseListener {
    void onDismiss();
}
