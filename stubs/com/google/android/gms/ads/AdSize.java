/*
 * Has no preset sizes such as BANNER, unlike the SDK's AdSize.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad size: a width and a height in dp.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof AdSize && ((AdSize) object).width == width && ((AdSize) object).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
