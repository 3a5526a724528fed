package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): picking settings. They are accepted, the stand-in always uses
 * the system gallery and leaves the image as it is.
 */
public class TakePhotoOptions {

    private boolean withOwnGallery;
    private boolean correctImage;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            options.withOwnGallery = withOwnGallery;
            return this;
        }

        public Builder setCorrectImage(boolean isCorrectImage) {
            options.correctImage = isCorrectImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}
