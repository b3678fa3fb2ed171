/*
 * A one-method callback that passes a single boolean named teen through onOpen.
 */
package com.jaldaro.app.interfaces;

public interface TeenCallBack {

    void onOpen(boolean teen);

}
