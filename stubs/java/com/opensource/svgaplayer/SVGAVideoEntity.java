/** Stand-in for SVGAPlayer (not served): a decoded animation; this renderer keeps only its size in bytes. */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int size;

    SVGAVideoEntity(int size) {
        this.size = size;
    }
}
