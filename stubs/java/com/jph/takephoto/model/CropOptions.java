package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): crop settings. They are accepted, the stand-in does not crop.
 */
public class CropOptions {

    public static class Builder {

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
