package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): one picked image. Nothing is compressed, so the compressed
 * path is the picked file itself.
 */
public class TImage {

    private final String compressPath;

    public TImage(String path) {
        this.compressPath = path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
