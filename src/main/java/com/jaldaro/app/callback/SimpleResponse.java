/*
 * Envelope without data, read for LzyResponse<Void> requests. toLzyResponse copies ret and
 * res_info, leaving result at 0 and data null.
 */
package com.jaldaro.app.callback;

import java.io.Serializable;

public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public int ret;
    public String res_info;

    public int result;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.ret = ret;
        lzyResponse.res_info = res_info;
        return lzyResponse;
    }
}
