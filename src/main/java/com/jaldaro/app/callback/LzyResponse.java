/*
 * Generic envelope: JsonCallback treats ret 0 as success and routes result as the error code.
 * toString prints only ret and data.
 */
package com.jaldaro.app.callback;

import java.io.Serializable;

public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int ret;
    public T data;

    public String res_info;
    public int result;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tret=" + ret +
                "\n\tdata=" + data +
                "\n}";
    }
}
