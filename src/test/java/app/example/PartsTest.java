/*
 * Robolectric tests for the small helpers, one at a time: preference storage in the appData file,
 * MD5 hex output, network type codes, letter tile drawing, service binding through the AIDL stub,
 * forwarding of rewarded-video callbacks, and ad size equality. Each test builds its own inputs
 * against the test application. The rewarded test records each callback in a list, so the order of
 * calls and whether the ad was present at each step are checked together.
 */
package app.example;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * Robolectric gives each test a fresh application, so preferences written by one test are gone
     * in the next. prefsNullContextIsSilent relies on this when it expects an empty file.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void prefsRoundTripThroughAppDataFile() {
        AppPreferences.putString(ctx, "s", "v");
        AppPreferences.putInt(ctx, "i", 7);
        AppPreferences.putBoolean(ctx, "b", true);
        assertEquals("v", AppPreferences.getString(ctx, "s"));
        assertEquals(7, AppPreferences.getInt(ctx, "i"));
        assertTrue(AppPreferences.getBoolean(ctx, "b"));
        // Reading the raw file shows that AppPreferences stores values under the name "appData" in
        // private mode, not in the default preferences.
        assertEquals("v", ctx.getSharedPreferences("appData", Context.MODE_PRIVATE).getString("s", null));

        // Removing one key leaves the others in place, which contains confirms for both keys.
        AppPreferences.remove(ctx, "s");
        assertFalse(AppPreferences.contains(ctx, "s"));
        assertTrue(AppPreferences.contains(ctx, "i"));
    }

    @Test
    public void prefsMissingKeysReadAsDefaults() {
        assertFalse(AppPreferences.contains(ctx, "x"));
        // Missing keys give an empty string, 0 and false, never null or an exception.
        assertEquals("", AppPreferences.getString(ctx, "x"));
        assertEquals(0, AppPreferences.getInt(ctx, "x"));
        assertFalse(AppPreferences.getBoolean(ctx, "x"));
    }

    @Test
    public void prefsNullContextIsSilent() {
        // A null context must neither throw nor write anything, so the raw file stays empty
        // afterwards.
        AppPreferences.putString(null, "s", "v");
        AppPreferences.putBoolean(null, "b", true);
        assertEquals("", AppPreferences.getString(null, "s"));
        assertTrue(ctx.getSharedPreferences("appData", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void md5KeepsLeadingZero() {
        // This hash begins with 0, so a hex conversion that drops leading zeros would return 31
        // characters instead of 32. The second case fixes the expected output for a non-ASCII
        // character.
        assertEquals("07ae153a4f9e087201edbdd5a4c12d5e", HashUtil.md5("a27"));
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", HashUtil.md5("\u00e9"));
    }

    @Test
    public void md5OfNullThrows() {
        // Null input must throw NullPointerException, not return a value.
        assertThrows(NullPointerException.class, () -> HashUtil.md5(null));
    }

    /**
     * Installs the given NetworkInfo as the active network on the shadow ConnectivityManager, then
     * asks NetworkTypeHelper for the type; null stands for no active network.
     */
    private int typeWith(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(info);
        return NetworkTypeHelper.resolveNetworkType(ctx);
    }

    /**
     * Builds a connected, available NetworkInfo of the given transport with subtype 0.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void networkTypeWifiAndMobile() {
        // The codes are 1 for Wi-Fi, 2 for mobile and 0 for anything else.
        assertEquals(1, typeWith(connected(ConnectivityManager.TYPE_WIFI)));
        assertEquals(2, typeWith(connected(ConnectivityManager.TYPE_MOBILE)));
    }

    @Test
    public void networkTypeNoneForNoNetworkOtherTransportOrNullContext() {
        assertEquals(0, typeWith(null));
        // Ethernet is connected yet still maps to 0, so only Wi-Fi and mobile get a nonzero code.
        assertEquals(0, typeWith(connected(ConnectivityManager.TYPE_ETHERNET)));
        assertEquals(0, NetworkTypeHelper.resolveNetworkType(null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void letterTileDrawsRoundFillAndCentredText() {
        LetterTileDrawable d = LetterTileDrawable.builder().build("H", Color.BLUE, 50);
        d.setBounds(0, 0, 100, 100);
        Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bmp));

        // With bounds of 100 by 100 the fill is centred at (50, 50). Point (50, 8) lies 42 from
        // the centre and must be blue. Corner (1, 1) lies about 69 away, outside a circle of
        // radius 50, so it must stay transparent.
        assertEquals(Color.BLUE, bmp.getPixel(50, 8));
        assertEquals(Color.TRANSPARENT, bmp.getPixel(1, 1));
        boolean white = false;
        // The loops scan the central 30 by 30 square for any pure white pixel, because the glyph's
        // exact shape is not fixed, and stop at the first hit.
        for (int x = 35; x < 65 && !white; x++) {
            for (int y = 35; y < 65 && !white; y++) {
                white = bmp.getPixel(x, y) == Color.WHITE;
            }
        }
        assertTrue("no white text pixel near the centre", white);
    }

    /**
     * Calls onServiceConnected directly with the given binder and returns the session passed to
     * onServiceBound, after checking that the same ComponentName came through. The one-element
     * array lets the anonymous class hand the session out.
     */
    private static ServiceSession bind(IBinder binder, ComponentName name) {
        ServiceSession[] got = new ServiceSession[1];
        new ServiceConnectionCallback() {
            @Override
            public void onServiceBound(ComponentName n, ServiceSession s) {
                assertSame(name, n);
                got[0] = s;
            }

            @Override
            public void onServiceDisconnected(ComponentName n) {}
        }.onServiceConnected(name, binder);
        return got[0];
    }

    @Test
    public void serviceLocalStubComesBackAsItself() {
        // An empty anonymous Stub. Its constructor attaches it under the descriptor, so the local
        // lookup finds it.
        AidlHelper.Stub stub = new AidlHelper.Stub() {};
        ComponentName name = new ComponentName("app.example", "Svc");
        ServiceSession s = bind(stub, name);
        // The local lookup returns the stub itself, not a proxy around it.
        assertSame(stub, s.getService());
        assertSame(name, s.getComponentName());
    }

    @Test
    public void serviceForeignBinderComesBackAsProxy() {
        // A plain Binder has no interface attached, so the lookup fails and a Proxy wraps the
        // binder.
        Binder foreign = new Binder();
        AidlHelper service = bind(foreign, new ComponentName("other", "Svc")).getService();
        assertNotSame(foreign, service);
        assertSame(foreign, service.asBinder());
    }

    /**
     * This subclass sets the adapter's listener and ad fields directly, so the forwarder can be
     * tested without loading a real ad.
     */
    static class Adapter extends AbstractAdViewAdapter {
        Adapter(MediationRewardedVideoAdListener l) {
            rewardedListener = l;
            rewardedVideoAd = new RewardedVideoAd();
        }

        boolean hasAd() { return rewardedVideoAd != null; }
    }

    @Test
    public void rewardedCallbacksReachListenerAndCloseClearsAd() {
        List<String> calls = new ArrayList<>();
        RewardItem reward = new RewardItem();
        // A one-element array, so the listener, which is created before the adapter exists, can
        // still refer to the adapter.
        Adapter[] a = new Adapter[1];
        a[0] = new Adapter(new AbstractAdViewAdapter.MediationRewardedVideoAdListener() {
            void rec(AbstractAdViewAdapter src, String call) {
                assertSame(a[0], src);
                // Each entry records the call name and whether the adapter still holds its ad at
                // that moment, for example "loaded+ad".
                calls.add(call + (a[0].hasAd() ? "+ad" : ""));
            }
            public void onAdLoaded(AbstractAdViewAdapter s) { rec(s, "loaded"); }
            public void onAdOpened(AbstractAdViewAdapter s) { rec(s, "opened"); }
            public void onVideoStarted(AbstractAdViewAdapter s) { rec(s, "started"); }
            public void onRewarded(AbstractAdViewAdapter s, RewardItem r) {
                rec(s, r == reward ? "rewarded" : "other reward");
            }
            public void onAdClosed(AbstractAdViewAdapter s) { rec(s, "closed"); }
            public void onAdLeftApplication(AbstractAdViewAdapter s) { rec(s, "left"); }
            public void onAdFailedToLoad(AbstractAdViewAdapter s, int code) { rec(s, "failed " + code); }
        });
        // The calls go in a fixed order, starting with a failure with code 3. Each must reach its
        // own listener method, with the same adapter as the source.
        RewardedAdForwarder f = new RewardedAdForwarder(a[0]);
        f.onRewardedVideoAdFailedToLoad(3);
        f.onRewardedVideoAdLoaded();
        f.onRewardedVideoAdOpened();
        f.onRewardedVideoStarted();
        f.onRewarded(reward);
        f.onRewardedVideoAdLeftApplication();
        // Leaving the application must not drop the ad; only closing it does.
        assertTrue(a[0].hasAd());
        f.onRewardedVideoAdClosed();

        // "closed+ad" shows that the listener is told about the close before the ad is cleared.
        assertEquals(List.of("failed 3+ad", "loaded+ad", "opened+ad", "started+ad",
                "rewarded+ad", "left+ad", "closed+ad"), calls);
        assertFalse(a[0].hasAd());
    }

    @Test
    public void adSizeWrapperFollowsWrappedSize() {
        AdSizeWrapper w = new AdSizeWrapper(new AdSize(320, 50));
        assertEquals(320, w.getWidth());
        assertEquals(50, w.getHeight());
        // Equality and hash follow the wrapped size, so a newly built 320 by 50 wrapper equals the
        // BANNER constant.
        assertEquals(AdSizeWrapper.BANNER, w);
        assertEquals(AdSizeWrapper.BANNER.hashCode(), w.hashCode());
        // toString gives the width and height joined by "x".
        assertEquals("320x50", w.toString());
        assertEquals(AdSizeWrapper.BANNER.toString(), w.toString());
    }

    @Test
    public void adSizeWrapperUnequalToOtherSizeOrType() {
        assertNotEquals(AdSizeWrapper.LEADERBOARD, AdSizeWrapper.BANNER);
        // A wrapper built from the same special width and height values still differs from FLUID.
        assertNotEquals(new AdSizeWrapper(new AdSize(-1, -2)), AdSizeWrapper.FLUID); // full width, automatic height
        // A raw AdSize never equals a wrapper, even at the same size, and null never equals one
        // either.
        assertFalse(AdSizeWrapper.BANNER.equals(new AdSize(320, 50)));
        assertFalse(AdSizeWrapper.BANNER.equals(null));
    }
}
