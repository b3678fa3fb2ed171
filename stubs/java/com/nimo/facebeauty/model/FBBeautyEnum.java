/** Stand-in for Nimo FaceBeauty (not served): effect ids. */
package com.nimo.facebeauty.model;

public enum FBBeautyEnum {
    FBBeautySkinWhitening,
    FBBeautyClearSmoothing,
    FBBeautySkinRosiness,
    FBBeautyImageSharpness,
    FBBeautyImageClarity,
    FBBeautyDarkCircleLessening,
    FBBeautyNasolabialLessening,
    FBBeautyEyeBrightening,
    FBBeautyToothWhitening;

    public int getValue() {
        return ordinal();
    }
}
