/*
 * Each test resets the static card key suffix, starts the server as user 1001 "Alex", launches
 * MainActivity from the launcher and runs 2 s so the start-up replies have landed. row builds and
 * binds a fresh view holder from the drawer list's adapter, so clicks go through the adapter's own
 * listeners without the row being on screen. The positions the tests use are 0 for the header, 1
 * to 3 for the three tabs, 4 for notifications, 5 for rating, 6 for feedback and 7 for log out.
 * settle stands in for drawing so that the drawer's slide completes.
 */
package com.priratra.king.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.example.AdConfig;
import app.example.AppPreferences;
import app.example.LetterTileDrawable;

import com.priratra.king.app.AppTestSupport;
import com.priratra.king.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer menu and its header, the toolbar, the rate dialog, log out, the wallet buttons and
 * the INVITE tab, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuTest {

    /**
     * The store link that both the rate dialog and the invite share are expected to use.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.priratra.king.app";
    private AppServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // cardKeySuffix is a static field shared by every test in the JVM, so a value set by an
        // earlier test or reply is cleared before launch.
        AdConfig.cardKeySuffix = "";
        server = AppTestSupport.startServer("1001", "Alex");
        activity = (MainActivity) AppTestSupport.launch().get();
        AppTestSupport.run(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private View row(int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        // The view type is taken from the position, so the header and plain rows each get their
        // own layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(
                (RecyclerView) activity.findViewById(R.id.recyclerview), adapter.getItemViewType(position));
        // Binding sets this position's content and click listener, and it reads preferences at
        // that moment, which is why the header test rebinds after changing the name.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private int page() {
        return ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem();
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // 40 frames of 16 ms are 640 ms of looper time. computeScroll is called by hand because no
        // drawing pass runs to move the drawer's scroller. The final idle runs whatever was posted
        // when the slide ended.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerButtonOpensAndClosesAndBackClosesItFirst() throws Exception {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        View button = activity.findViewById(R.id.img_drawer);
        button.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, the content root is shifted by the drawer's width, within half
        // a pixel.
        assertEquals(activity.findViewById(R.id.nav_view).getWidth(),
                activity.findViewById(R.id.rootView).getTranslationX(), 0.5f);
        button.performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        button.performClick();
        settle(drawer);
        // The first back press only closes the open drawer. The second, with the drawer shut,
        // finishes the activity.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerShowsTheNameAndItsLetterTile() {
        View header = row(0);
        assertEquals("Alex", ((TextView) header.findViewById(R.id.txt_drawer_user_name)).getText().toString());
        assertTrue(((ImageView) header.findViewById(R.id.img_drawer_user_image)).getDrawable()
                instanceof LetterTileDrawable);

        AppPreferences.putString(activity, "name", "");
        header = row(0);
        // An empty name leaves the image with no drawable at all, not a blank tile.
        assertNull(((ImageView) header.findViewById(R.id.img_drawer_user_image)).getDrawable());
    }

    @Test
    public void rowsSwitchTabsAndOpenTheirScreens() {
        // Drawer rows are one ahead of pager pages because the header takes position 0: row 2
        // gives page 1, row 3 gives page 2 and row 1 gives page 0.
        row(2).performClick();
        assertEquals(1, page());
        row(3).performClick();
        assertEquals(2, page());
        row(1).performClick();
        assertEquals(0, page());

        row(4).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(5).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);
        row(6).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Feedback is started through a chooser whose EXTRA_INTENT is an ACTION_SENDTO mail
        // intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@contact.example", mail.getDataString());
    }

    @Test
    public void logOutClearsTheUserAndCardKeysAndOpensLogin() {
        // With the suffix "_v2", log out must remove the card keys carrying that suffix for cards
        // 1 to 6, along with the user keys.
        AdConfig.cardKeySuffix = "_v2";
        AppPreferences.putBoolean(activity, "isLogedIn", true);
        for (String key : new String[] {"email", "phone"}) {
            AppPreferences.putString(activity, key, "x");
        }
        for (int card = 1; card <= 6; card++) {
            AppPreferences.putInt(activity, "card" + card + "_count_v2", 5);
            AppPreferences.putString(activity, "card" + card + "_v2", "x");
        }
        AppPreferences.putInt(activity, "balance", 250);
        row(7).performClick();

        assertFalse(AppPreferences.getBoolean(activity, "isLogedIn"));
        for (String key : new String[] {"user_id", "name", "email", "phone"}) {
            assertFalse(key, AppPreferences.contains(activity, key));
        }
        for (int card = 1; card <= 6; card++) {
            assertFalse(AppPreferences.contains(activity, "card" + card + "_count_v2"));
            assertFalse(AppPreferences.contains(activity, "card" + card + "_v2"));
        }
        // The balance is expected to survive log out.
        assertTrue(AppPreferences.contains(activity, "balance"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarCoinsShowTheWalletAndTheBellOpensNotifications() {
        activity.findViewById(R.id.toolbar_totel_coin_show_list).performClick();
        assertEquals(1, page());
        activity.findViewById(R.id.icon_notification).performClick();
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogStoresTheRatingAndOffersTheStoreFromOneStar() {
        // The dialog is built directly rather than through row 5, so the test holds the instance
        // it checks.
        Dialog dialog = activity.createRateDialog();
        dialog.show();
        RatingBar rating = (RatingBar) dialog.findViewById(R.id.ratingBar);
        Button button = (Button) dialog.findViewById(R.id.button);
        rating.setRating(3);
        // Changing the rating stores the rated flag at once, before the button is pressed.
        assertTrue(AppPreferences.getBoolean(activity, AdConfig.isRatedKey));
        button.performClick();
        // With 3 stars, the button opens the store link and dismisses the dialog.
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        dialog = activity.createRateDialog();
        dialog.show();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(0);
        // The button is looked up after the rating change. Back at 0 stars, its text turns to
        // thanks, and pressing it only dismisses the dialog without starting anything.
        button = (Button) dialog.findViewById(R.id.button);
        assertEquals("Thanks for your rating", button.getText().toString());
        button.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void walletButtonsOpenTheirScreensAndRedeemReloadsBothBalances() throws Exception {
        View wallet = activity.walletFragment.getView();
        wallet.findViewById(R.id.wallet_redeem_history_button).performClick();
        assertEquals(RedeemHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.wallet_transaction_history_button).performClick();
        assertEquals(TransactionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        wallet.findViewById(R.id.wallet_redeem_button).performClick();
        // Redeem is started for a result, so receiveResult with the same intent below reaches the
        // activity's onActivityResult.
        Intent redeem = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RedeemNowActivity.class.getName(), redeem.getComponent().getClassName());
        AppCompatActivity screen = Robolectric.buildActivity(RedeemNowActivity.class, redeem).setup().get();
        assertEquals("Redeem Now", screen.getSupportActionBar().getTitle().toString());

        TextView coins = (TextView) activity.findViewById(R.id.toolbar_totel_coin_show_text_view);
        // Both texts are blanked so the wait passes only once the result has reloaded them from
        // the server, which reports 250.
        coins.setText("");
        activity.walletFragment.balanceText.setText("");
        shadowOf(activity).receiveResult(redeem, Activity.RESULT_OK, null);
        assertTrue(AppTestSupport.await(Duration.ofMillis(50), () -> coins.getText().toString().equals("250")
                && activity.walletFragment.balanceText.getText().toString().equals("250")));
    }

    @Test
    public void inviteTabSharesTheStoreLink() {
        activity.inviteFragment.getView().findViewById(R.id.btn_invite).performClick();
        // Invite shares through a chooser whose inner ACTION_SEND intent carries the store link as
        // EXTRA_TEXT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
