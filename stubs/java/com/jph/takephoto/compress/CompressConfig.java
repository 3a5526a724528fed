package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto (com.jph.takephoto): compression settings. They are accepted, the stand-in does
 * not compress.
 */
public class CompressConfig {

    public static class Builder {

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
