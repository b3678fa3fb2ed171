/** Stand-in for Nimo FaceBeauty panel (not served): panel tabs. */
package com.nimo.fb_effect.model;

public enum FBViewState {
    BEAUTY
}
