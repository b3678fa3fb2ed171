/** Stand-in for Nimo FaceBeauty (not served): effect ids. */
package com.nimo.facebeauty.model;

public enum FBReshapeEnum {
    FBReshapeEyeEnlarging,
    FBReshapeCheekThinning,
    FBReshapeCheekNarrowing,
    FBReshapeCheekVShaping,
    FBReshapeNoseThinning;

    public int getValue() {
        return ordinal();
    }
}
