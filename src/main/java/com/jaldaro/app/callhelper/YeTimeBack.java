/*
 * Single-method callback that receives an integer count through getTime.
 */
package com.jaldaro.app.callhelper;

public interface YeTimeBack {
    void getTime(int num);
}
