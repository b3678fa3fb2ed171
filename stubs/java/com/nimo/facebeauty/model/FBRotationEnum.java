/** Stand-in for Nimo FaceBeauty (not served): frame rotations. */
package com.nimo.facebeauty.model;

public enum FBRotationEnum {
    FBRotationClockwise90,
    FBRotationClockwise270
}
