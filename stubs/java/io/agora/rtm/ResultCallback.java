/** Stand-in for Agora RTM 1.x (not served; signalling server not rebuilt). */
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
