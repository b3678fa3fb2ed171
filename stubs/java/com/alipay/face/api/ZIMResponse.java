/** Stand-in for Alipay ZIM face verification (not served): a verification result; 1000 would mean passed. */
package com.alipay.face.api;

public class ZIMResponse {
    public int code;

    ZIMResponse(int code) {
        this.code = code;
    }
}
