/*
 * Wraps an ad-library AdSize and offers a fixed set of preset sizes as constants. Size queries,
 * equality, hashing and text output all delegate to the wrapped AdSize, so a wrapper behaves like
 * the size it holds.
 */
package app.example;

import com.google.android.gms.ads.AdSize;

@Deprecated
public final class AdSizeWrapper {


    public static final AdSizeWrapper FLUID = new AdSizeWrapper(-3, -4, "mb");

    public static final AdSizeWrapper BANNER = new AdSizeWrapper(320, 50, "mb");

    public static final AdSizeWrapper MEDIUM_RECTANGLE = new AdSizeWrapper(300, 250, "as");

    public static final AdSizeWrapper FULL_BANNER = new AdSizeWrapper(468, 60, "as");

    public static final AdSizeWrapper LEADERBOARD = new AdSizeWrapper(728, 90, "as");

    public static final AdSizeWrapper WIDE_SKYSCRAPER = new AdSizeWrapper(160, 600, "as");

    /**
     * Only another AdSizeWrapper can be equal. A raw AdSize with the same contents is never equal,
     * because the instanceof check fails first.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AdSizeWrapper)) {
            return false;
        }
        AdSizeWrapper other = (AdSizeWrapper) object;
        return this.adSize.equals(other.adSize);
    }

    public final int getHeight() {
        return this.adSize.getHeight();
    }

    public final int getWidth() {
        return this.adSize.getWidth();
    }

    /**
     * Delegating to the same wrapped object as equals keeps equal wrappers' hash codes equal, so
     * they work as map and set keys.
     */
    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }

    @Override
    public final String toString() {
        return this.adSize.toString();
    }

    private final AdSize adSize;

    /**
     * The width and height go straight into a new AdSize. Only that AdSize is stored.
     */
    private AdSizeWrapper(int width, int height, String label) {

        this(new AdSize(width, height));
    }

    /**
     * The argument is stored without a null check, so a null AdSize makes every other method throw
     * NullPointerException on first use.
     */
    public AdSizeWrapper(AdSize adSize) {
        this.adSize = adSize;
    }
}
