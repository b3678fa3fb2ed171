package com.jaldaro.app.event;

import java.util.List;

/**
 * Images picked as the new avatar, to be compressed and uploaded.
 */
public class CompressHeadEvent {

    private List<String> images;

    public CompressHeadEvent(List<String> images) {
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
