package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): the images of one pick (none when it failed).
 */
public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        if (image != null) {
            images.add(image);
        }
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
