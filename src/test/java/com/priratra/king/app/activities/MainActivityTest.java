/*
 * Each test clears the static AdConfig fields that the app fills from replies, starts the server
 * as user 1001 and launches MainActivity from the launcher, so its own start-up requests run.
 * Tests then poll the main looper in STEP slices until the expected reply has landed. Some tests
 * call handleResponse directly with a request code and body to feed a chosen reply.
 */
package com.priratra.king.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import app.example.AdConfig;
import app.example.AppPreferences;
import app.example.WalletFragment;

import com.priratra.king.app.AppTestSupport;
import com.priratra.king.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen from the launcher, and what only needs the server: the toolbar balance,
 * the card key suffix, the task text and the wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final Duration STEP = Duration.ofMillis(100);
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AdConfig.cardKeySuffix = "";
        AdConfig.placeholderText = "";
        server = AppTestSupport.startServer("1001", "Alex");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String coinText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_totel_coin_show_text_view)).getText().toString();
    }

    @Test
    public void launcherOpensMainScreenWithTabsAndOfferDialog() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        assertTrue(activity instanceof MainActivity);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("TASK", tabs.getTabAt(0).getText());
        assertEquals("WALLET", tabs.getTabAt(1).getText());
        assertEquals("INVITE", tabs.getTabAt(2).getText());

        // The offer dialog is up right after launch. Back does not dismiss it; only its cancel
        // image closes it.
        Dialog offer = ((MainActivity) activity).offerDialog;
        assertTrue(offer.isShowing());
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.img_cancle).performClick();
        assertFalse(offer.isShowing());
    }

    @Test
    public void balanceArrivesOneSecondAfterStartAndIsStored() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        // Until the reply lands, the toolbar shows "0".
        assertEquals("0", coinText(activity));
        assertTrue(AppTestSupport.await(STEP, () -> coinText(activity).equals("250")));
        assertEquals(250, AppPreferences.getInt(activity, "balance"));
    }

    @Test
    public void closedMainScreenStopsPollingTheBalance() throws Exception {
        ActivityController<Activity> controller = AppTestSupport.launch();
        // Both the suffix and the balance are awaited so the start-up requests have finished
        // before the activity is torn down.
        assertTrue(AppTestSupport.await(STEP, () -> AdConfig.cardKeySuffix.equals("_v2") && coinText(controller.get()).equals("250")));
        controller.pause().stop().destroy();
        AppTestSupport.run(Duration.ofSeconds(1));
        // getNextScheduledTaskTime is ZERO when nothing is queued, so after destroy and 1 s more
        // nothing is left to poll the balance.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void balanceOtherThanStatusOneLeavesTheOldValue() throws Exception {
        server.stop();
        // With an empty user id, the server's replies are not status 1, so a balance of 77 stored
        // before launch must stay. The toolbar keeps "0".
        server = AppTestSupport.startServer("", "Alex");
        AppPreferences.putInt(RuntimeEnvironment.getApplication(), "balance", 77);
        MainActivity activity = (MainActivity) AppTestSupport.launch().get();
        AppTestSupport.run(Duration.ofSeconds(2));
        // A body that is not JSON under this code must neither crash nor change the shown or
        // stored balance.
        activity.handleResponse(3, "not json");
        assertEquals("0", coinText(activity));
        assertEquals(77, AppPreferences.getInt(activity, "balance"));
    }

    @Test
    public void cardKeySuffixIsStoredAndTheTabsAreRebuilt() throws Exception {
        MainActivity activity = (MainActivity) AppTestSupport.launch().get();
        assertTrue(AppTestSupport.await(STEP, () -> AdConfig.cardKeySuffix.equals("_v2")));
        // Under the new suffix "_v3", a count of 21 for card 1 is stored first, so the rebuilt
        // tabs show task 1 with the complete badge.
        AppPreferences.putInt(activity, "card1_count_v3", 21);
        activity.handleResponse(11, "_v3");
        AppTestSupport.run(Duration.ofSeconds(2));
        ImageView badge = (ImageView) activity.findViewById(R.id.task_1_complete);
        assertEquals(R.drawable.task_complete, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void taskTextIsStored() throws Exception {
        AppTestSupport.launch();
        // The task text is taken from a server reply and stored in the static placeholderText.
        assertTrue(AppTestSupport.await(STEP, () -> AdConfig.placeholderText.startsWith("Open a task")));
    }

    @Test
    public void walletTabShowsTheBalance() throws Exception {
        MainActivity activity = (MainActivity) AppTestSupport.launch().get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        WalletFragment wallet = activity.walletFragment;
        assertTrue(AppTestSupport.await(STEP, () -> wallet.balanceText.getText().toString().equals("250")));
    }

    @Test
    public void failedRequestsLeaveTheScreenRunningWithoutProgress() throws Exception {
        // The server is stopped before launch, so every request fails. The wait passes once no
        // ProgressDialog is left showing. After 2 s more the screen is still running, with the
        // toolbar at "0" and the suffix unset.
        server.stop();
        MainActivity activity = (MainActivity) AppTestSupport.launch().get();
        assertTrue(AppTestSupport.await(STEP, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        }));
        AppTestSupport.run(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());
        assertEquals("0", coinText(activity));
        assertEquals("", AdConfig.cardKeySuffix);
    }
}
