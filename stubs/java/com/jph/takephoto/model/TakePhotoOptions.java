package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): picking settings. They are accepted, the stand-in always uses
 * the system gallery and leaves the image as it is.
 */
public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean isCorrectImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
