package com.jaldaro.app.callback;

/**
 * A server answer whose result code is not a success: code is LzyResponse.result, msg its
 * res_info (also the exception message) and data its data, which may be null.
 */
public class MyServerException extends Exception {

    private int code;
    private String msg;
    private Object data;

    public MyServerException(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
