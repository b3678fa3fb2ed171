/** Stand-in for Alipay ZIM face verification (not served): result callback. */
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
