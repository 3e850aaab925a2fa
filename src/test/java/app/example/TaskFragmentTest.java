/*
 * End-to-end Robolectric tests that start a local AppServer, launch MainActivity through
 * AppTestSupport, and drive the TASK tab through clicks and through replies fed straight into
 * onServerResponse. Requests and ad callbacks finish asynchronously, so the tests poll for
 * progress with await. Stored counts use a key suffix that the app sets after launch, so setUp
 * clears the suffix first and showTasks waits for "_v2" before any key is used.
 */
package app.example;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.priratra.king.app.AppTestSupport;
import com.priratra.king.app.R;
import com.priratra.king.app.activities.ImpressionActivity;
import com.priratra.king.app.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The TASK tab from the app's start: the six tasks and their order, the impression screen, the
 * watch-video reward and the offers list.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {

    /**
     * The step length handed to every await call below.
     */
    private static final Duration STEP = Duration.ofMillis(100);
    private AppServer server;
    private ActivityController<Activity> controller;
    private MainActivity activity;
    private TaskFragment tasks;

    @Before
    public void setUp() throws Exception {
        // The suffix is cleared before launch, so the wait in showTasks can succeed only after the
        // app sets it again during this run.
        AdConfig.cardKeySuffix = "";
        server = AppTestSupport.startServer("1001", "Alex");
        controller = AppTestSupport.launch();
        showTasks();
    }

    /** Takes the screen that the controller shows and its TASK tab, once the card key suffix is in. */
    private void showTasks() throws Exception {
        activity = (MainActivity) controller.get();
        assertTrue(AppTestSupport.await(STEP, () -> AdConfig.cardKeySuffix.equals("_v2")));
        // Keeps the last TaskFragment found; if none is attached, the field keeps its previous
        // value.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskFragment) {
                tasks = (TaskFragment) fragment;
            }
        }
    }

    @After
    public void tearDown() {
        // Resets the shared no-fill switch so one test's failure mode does not carry into the
        // next. Stopping the server frees it for the next setUp.
        RewardedVideoAd.noFill = false;
        server.stop();
    }

    private String coinText() {
        return ((TextView) activity.findViewById(R.id.toolbar_totel_coin_show_text_view)).getText().toString();
    }

    @Test
    public void taskOpensImpressionWhichCountsAndRedrawsTheBadge() throws Exception {
        // Twenty stored openings plus the one this click leads to make 21, the count at which the
        // badge turns complete.
        AppPreferences.putInt(activity, "card1_count_v2", 20);
        tasks.task1Layout.performClick();
        // The task must be started for a result, so the fragment can redraw its badge when the
        // screen returns.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = started.intent;
        assertEquals(ImpressionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Task 1", intent.getStringExtra("title"));
        // Keys carry the "_v2" suffix that setUp waited for. card_number names the count key that
        // the impression screen increments.
        assertEquals("card1_count_v2", intent.getStringExtra("card_number"));
        assertEquals("card1_v2", intent.getStringExtra("card"));

        // The impression screen is built separately from the intent, because Robolectric records
        // started activities but does not launch them.
        Activity impression = Robolectric.buildActivity(ImpressionActivity.class, intent).setup().get();
        assertEquals("Task 1", impression.getTitle().toString());
        assertEquals(21, AppPreferences.getInt(activity, "card1_count_v2"));
        assertEquals(Activity.RESULT_OK, shadowOf(impression).getResultCode());

        // Passes the OK result back to the main screen by hand, which triggers the badge redraw
        // checked next.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.task_complete, shadowOf(tasks.task1Badge.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void taskThreeShowsItsBadgeAfterItsLastOpening() throws Exception {
        // Task two already stands at 21, so task three is unlocked, and task three's 20 becomes 21
        // after one opening.
        AppPreferences.putInt(activity, "card2_count_v2", 21);
        AppPreferences.putInt(activity, "card3_count_v2", 20);
        tasks.task3Layout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Robolectric.buildActivity(ImpressionActivity.class, intent).setup();
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(R.drawable.task_complete, shadowOf(tasks.task3Badge.getDrawable()).getCreatedFromResId());
        tasks.task3Layout.performClick();
        // A further tap on a finished task shows a toast instead of opening the screen again.
        assertEquals("Task is already completed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tasksFollowTheirOrder() throws Exception {
        tasks.task2Layout.performClick();
        // With nothing stored, a later task refuses with a toast naming the task before it, and no
        // screen is started.
        assertEquals("Complete task one first", ShadowToast.getTextOfLatestToast());
        tasks.task6Layout.performClick();
        assertEquals("Complete task five first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Storing 21 for task one marks it done, which both blocks task one and unlocks task two.
        AppPreferences.putInt(activity, "card1_count_v2", 21);
        tasks.task1Layout.performClick();
        assertEquals("Task is already completed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        tasks.task2Layout.performClick();
        assertEquals("Task 2", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void watchedVideoIsRewardedAndBothBalancesRefresh() throws Exception {
        // The first balance shown is 250, and one watched video must add 10.
        assertTrue(AppTestSupport.await(STEP, () -> coinText().equals("250")));
        tasks.watchVideoLayout.performClick();
        // The loading dialog must be up straight after the tap and gone once the reward is
        // counted.
        assertTrue(tasks.loadingDialog.isShowing());
        assertTrue(AppTestSupport.await(STEP, () -> "10 coins added".equals(ShadowToast.getTextOfLatestToast())
                && coinText().equals("260")));
        assertFalse(tasks.loadingDialog.isShowing());
        // The wallet is taken as the second fragment the manager holds; its own balance must match
        // the toolbar's.
        WalletFragment wallet = (WalletFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(AppTestSupport.await(STEP, () -> wallet.balanceText.getText().toString().equals("260")));
    }

    @Test
    public void rewardAfterTheScreenIsRecreatedRefreshesTheShownWallet() throws Exception {
        // Recreating the activity replaces its fragments, so showTasks looks up the new TASK tab
        // and the wallet is fetched again afterwards. The reward must reach this new wallet, not
        // the destroyed one.
        controller.recreate();
        showTasks();
        WalletFragment wallet = (WalletFragment) activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(AppTestSupport.await(STEP, () -> wallet.balanceText.getText().toString().equals("250")));
        tasks.watchVideoLayout.performClick();
        assertTrue(AppTestSupport.await(STEP, () -> "10 coins added".equals(ShadowToast.getTextOfLatestToast())));
        // Lets two seconds pass, then reads the balance once without polling.
        AppTestSupport.run(Duration.ofSeconds(2));
        assertEquals("260", wallet.balanceText.getText().toString());
    }

    @Test
    public void noVideoShowsTheErrorDialog() throws Exception {
        // With no fill, the rewarded ad has nothing to show, and a SweetAlertDialog must then be
        // showing.
        RewardedVideoAd.noFill = true;
        tasks.watchVideoLayout.performClick();
        AppTestSupport.run(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SweetAlertDialog && dialog.isShowing());
    }

    @Test
    public void secondWatchVideoTapLeavesNoDialogUp() throws Exception {
        tasks.watchVideoLayout.performClick();
        assertTrue(AppTestSupport.await(STEP, () -> "10 coins added".equals(ShadowToast.getTextOfLatestToast())));
        // A second tap after a reward must not leave the loading dialog up, even three seconds
        // later.
        tasks.watchVideoLayout.performClick();
        AppTestSupport.run(Duration.ofSeconds(3));
        assertFalse(tasks.loadingDialog.isShowing());
    }

    @Test
    public void refusedRewardIsToasted() throws Exception {
        // Id 15 is the reward reply. Status "0" means refused, and the msg is shown in a toast
        // exactly as sent.
        tasks.onServerResponse(15, "{\"status\":\"0\",\"msg\":\"Invalid signature\"}");
        assertEquals("Invalid signature", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offersAreListedAndOpenTheirLink() throws Exception {
        // Waits for the adapter to be set, which the test takes as the offers reply having been
        // handled, and expects three rows.
        assertTrue(AppTestSupport.await(STEP, () -> tasks.offerList.getAdapter() != null));
        assertEquals(3, tasks.offerList.getAdapter().getItemCount());
        // Measuring and laying out by hand creates the row views, since no window draws the list
        // in this test.
        tasks.offerList.measure(0, 0);
        tasks.offerList.layout(0, 0, 320, 1000);
        TextView title = (TextView) tasks.offerList.getChildAt(0).findViewById(R.id.tv_offer_title);
        assertEquals("Install and open", title.getText().toString());
        tasks.offerList.getChildAt(0).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/offer/1", link.getDataString());
    }

    @Test
    public void missingOffersAndRefusalsAreToasted() throws Exception {
        // Id 17 is the offers reply. An empty data array shows a toast saying no offers are
        // available, while status "0" shows the server's msg.
        tasks.onServerResponse(17, "{\"status\":\"1\",\"data\":[]}");
        assertEquals("No offers Available at this time", ShadowToast.getTextOfLatestToast());
        tasks.onServerResponse(17, "{\"status\":\"0\",\"msg\":\"user_id is required\"}");
        assertEquals("user_id is required", ShadowToast.getTextOfLatestToast());
    }
}
