/** Stand-in for OkGo 3.x (not served): raised for a 404 or 5xx reply. */
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {

    public HttpException(String message) {
        super(message);
    }
}
