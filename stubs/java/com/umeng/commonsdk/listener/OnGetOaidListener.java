/** Stand-in for Umeng common 9.x (its served classes cannot run on the JVM): OAID callback. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
