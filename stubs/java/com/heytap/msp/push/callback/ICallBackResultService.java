/** Stand-in for OPPO (Heytap) push (not served): registration callback type; the app passes none. */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
}
