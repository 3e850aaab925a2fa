/*
 * Builds the main screen: a toolbar with a coin total, a three-page tab pager (task, wallet,
 * invite), a slide-out drawer menu and an offer dialog shown as soon as the screen is created.
 * onCreate wires the views, sends two one-off server requests and starts a repeating balance
 * request. handleResponse takes the replies by the request ids 3, 11 and 13 passed to
 * ServerRequest and writes them into AdConfig, AppPreferences and the toolbar text. The drawer
 * adapter maps row positions to pager pages, other screens, a rate dialog, a feedback mail chooser
 * or logout. userId is read from preferences before the balance loop is posted, so the first
 * balance request already has it.
 */
package com.priratra.king.app.activities;

import app.example.AdConfig;
import app.example.AppPreferences;
import app.example.AvatarConfig;
import app.example.BaseActivity;
import app.example.DrawerItem;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import app.example.InviteFragment;
import app.example.LetterTileDrawable;
import app.example.ServerRequest;
import app.example.TaskFragment;
import app.example.WalletFragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priratra.king.app.R;
import com.priratra.king.app.utils.FlatButton;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    private String userId;
    private  ViewPager pager;
    private DrawerMenuAdapter drawerAdapter;
    /**
     * Static, so one value is shared by every instance of the activity; the drawer adapter gets a
     * copy of it once, at construction, and later changes here do not reach the adapter.
     */
    public static int selectedPosition = 0;
    ImageView notificationIcon;
    RelativeLayout coinLayout;
    private RecyclerView drawerList;
    private ImageView drawerButton;
    /**
     * Set only by the drawer toggle's opened and closed callbacks, so the toolbar drawer button
     * can choose between opening and closing; it starts false because the drawer starts closed.
     */
    boolean drawerOpen = false;
    private NavigationView navView;
    private DrawerLayout drawerLayout;
    private View rootView;
    private TabLayout tabLayout;
    TaskFragment taskFragment;
    WalletFragment walletFragment;
    InviteFragment inviteFragment;
    AlertDialog offerDialog;
    ImageView cancelImage;
    AlertDialog.Builder dialogBuilder;
    private TextView coinText;
    /**
     * Row order matters: the drawer click handler branches on row position, not on each item's id,
     * and the item at index 0 is drawn with the header layout.
     */
    private ArrayList<DrawerItem> menuItems = new ArrayList<>();
    /**
     * Bound to the thread that creates the activity, so the balance loop runs there and can update
     * coinText directly; onDestroy clears everything posted to it.
     */
    private Handler handler = new Handler();
    TabPagerAdapter pagerAdapter;
    ActionBarDrawerToggle drawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        Toolbar toolbar =(Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        dialogBuilder = new AlertDialog.Builder(this);
       LayoutInflater factory = getLayoutInflater();
        @SuppressLint("InflateParams") final View textEntryView = factory.inflate(R.layout.offer_dialog, null);
        dialogBuilder.setView(textEntryView);
        offerDialog = dialogBuilder.create();
        // Back presses and outside touches do not close this dialog; only the cancel image below
        // or onDestroy dismisses it.
        offerDialog.setCancelable(false);
        cancelImage = (ImageView)textEntryView.findViewById(R.id.img_cancle);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offerDialog.dismiss();
            }
        });
        if (offerDialog != null && !offerDialog.isShowing()) {
            offerDialog.show();
        }


        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        pager = (ViewPager) findViewById(R.id.pager);
        coinLayout = (RelativeLayout) findViewById(R.id.toolbar_totel_coin_show_list);


        drawerList = (RecyclerView)findViewById(R.id.recyclerview);
        drawerButton = (ImageView)findViewById(R.id.img_drawer);
        navView = (NavigationView) findViewById(R.id.nav_view);
        rootView = findViewById(R.id.rootView);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        taskFragment = new TaskFragment();
        walletFragment = new WalletFragment();
        inviteFragment = new InviteFragment();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        drawerList.setLayoutManager(layoutManager);


        // The anonymous subclass keeps drawerOpen in step with the drawer and slides the content
        // with it.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close){
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Shifts the content by the visible part of the drawer, e.g. a 600 px drawer at
                // offset 0.5 moves rootView 300 px right, so content and drawer move together.
                float moveFactor = (navView.getWidth() * slideOffset);
                rootView.setTranslationX(moveFactor);



            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerOpen = true;

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerOpen = false;



            }
        };


        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Hides the toggle's own toolbar indicator, leaving drawerButton as the toolbar control
        // for the drawer.
        drawerToggle.setDrawerIndicatorEnabled(false);

        // Whatever title and icon this item holds, index 0 is rendered by the header layout with
        // the saved user name instead.
        DrawerItem headerItem = new DrawerItem(0,"Home",R.drawable.ic_home);
        DrawerItem item1 = new DrawerItem(1,"Home",R.drawable.ic_home);
        DrawerItem item2 = new DrawerItem(2,"Wallet",R.drawable.ic_wallet);
        DrawerItem item3 = new DrawerItem(3,"Invite Friends",R.drawable.ic_invite);
        DrawerItem item4 = new DrawerItem(5,"Notification",R.drawable.ic_notification);
        DrawerItem item5 = new DrawerItem(6,"Rate us",R.drawable.ic_rateus);
        DrawerItem item6 = new DrawerItem(7,"Feedback",R.drawable.ic_feedback);
        DrawerItem item7 = new DrawerItem(8,"Log out",R.drawable.ic_logout);

        menuItems.add(headerItem);
        menuItems.add(item1);
        menuItems.add(item2);
        menuItems.add(item3);
        menuItems.add(item4);
        menuItems.add(item5);
        menuItems.add(item6);
        menuItems.add(item7);

        // Read before the balance loop is posted, because fetchBalance sends this value with each
        // request.
        userId = AppPreferences.getString(this, "user_id");

        // Reply id 11 replaces AdConfig.cardKeySuffix, which the logout branch uses to build the
        // card preference keys.
        fetchCardSuffix();
        fetchTaskConfig();

        // The first balance fetch runs 1 s after create. Each run then posts itself again, so the
        // balance is requested every 10 s until onDestroy removes it.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // refresh the balance every 10 seconds
                fetchBalance();
                handler.postDelayed(this, 10000);
            }
        }, 1000);


        drawerAdapter = new DrawerMenuAdapter(menuItems, selectedPosition);
        drawerList.setAdapter(drawerAdapter);

        drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerOpen){
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }

            }
        });

        // The adapter must be set before setupWithViewPager so the tabs are built from its page
        // titles.
        setupViewPager(pager);
        tabLayout.setupWithViewPager(pager);


        notificationIcon = (ImageView)findViewById(R.id.icon_notification);
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });


        coinLayout = (RelativeLayout)findViewById(R.id.toolbar_totel_coin_show_list);
        coinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the wallet tab, by the order used in setupViewPager.
                pager.setCurrentItem(1);
            }
        });

        coinText = (TextView)findViewById(R.id.toolbar_totel_coin_show_text_view);



    }

    /**
     * Request id 13; handleResponse stores the raw reply in AdConfig.placeholderText.
     */
    private void fetchTaskConfig() {
        ServerRequest serverRequest = new ServerRequest(13,this, false);
        serverRequest.execute(this, AdConfig.encodedPayload12);
    }


    /**
     * The addFragment order fixes the page indexes: 0 task, 1 wallet, 2 invite, which the coin
     * click, drawer rows 1 to 3 and refreshWallet rely on.
     */
    private void setupViewPager(ViewPager pager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(taskFragment, "TASK");
        pagerAdapter.addFragment(walletFragment, "WALLET");
        pagerAdapter.addFragment(inviteFragment,"INVITE");
        // With the limit equal to the page count, every page stays created while the user switches
        // tabs.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        pager.setAdapter(pagerAdapter);

    }
    @Override
    protected void onDestroy() {
        // Removing all callbacks stops the self-reposting balance runnable; without this it would
        // keep running, and keep the activity referenced, after destroy.
        handler.removeCallbacksAndMessages(null);
        // Dismissing here keeps the offer dialog's window from outliving the activity.
        offerDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // A back press while the drawer is open only closes the drawer; otherwise the normal back
        // handling runs.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }


    /**
     * Renders menuItems in the drawer list, one view type per position, so row 0 gets the header
     * layout and the rest get the row layout.
     */
    public class DrawerMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        ArrayList<DrawerItem> items;
        /**
         * A separate copy of the activity's static field of the same name, set once from the
         * constructor argument.
         */
        int selectedPosition = 0;
        String title = "";



        public DrawerMenuAdapter(ArrayList<DrawerItem> items, int selectedPosition) {
            this.items = items;
            this.selectedPosition = selectedPosition;
        }

        /**
         * viewType equals the position (see getItemViewType), so only position 0 inflates the
         * header; each other position inflates a row.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder;

            // position 0 is the header
            if(viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.nav_header_main, parent, false);
                viewHolder = new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.row_nav_drawer, parent, false);
                viewHolder = new ItemViewHolder(view);
            }

            return viewHolder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


            final DrawerItem menuItem = items.get(position);

            // The header shows the saved name and a letter tile built from its first character,
            // coloured by AvatarConfig.
            if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder)holder).userNameText.setText(AppPreferences.getString(MainActivity.this,"name"));
                // An empty name makes substring(0,1) throw; the catch logs it and leaves the image
                // view's existing image in place.
                try {
                    int color = AvatarConfig.instance.getColor();
                    String letter = ((HeaderViewHolder)holder).userNameText.getText().toString().substring(0,1).toUpperCase();
                    LetterTileDrawable savedDrawable  = LetterTileDrawable.builder().build(letter, color, 350);
                    ((HeaderViewHolder)holder).userImage.setImageDrawable(savedDrawable);
                } catch (Exception e){
                    e.printStackTrace();
                }

                (((HeaderViewHolder)holder).headerLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        drawerLayout.closeDrawers();

                    }
                });




            } else {
                ((ItemViewHolder)holder).itemIcon.setImageResource(menuItem.getIconResId());
                ((ItemViewHolder)holder).itemTitle.setText(menuItem.getTitle());

                ((ItemViewHolder)holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        drawerLayout.closeDrawers();

                        // Rows 1 to 3 open pager page position - 1 (row 2 opens page 1, the
                        // wallet); row 4 opens notifications, row 5 the rate dialog, row 6 a mail
                        // chooser, row 7 logs out; the header row never reaches here.
                        if (position >= 1){

                            if (position == 1){
                                pager.setCurrentItem(position - 1);

                            }
                            if (position == 2){

                                pager.setCurrentItem(position - 1);

                            }
                            if (position == 3){

                                pager.setCurrentItem(position - 1);

                            }
                            if (position == 4){


                                Intent intent = new Intent(MainActivity.this, NotificationActivity.class);
                                startActivity(intent);

                            }
                            if (position == 5){
                                Dialog dialog = createRateDialog();
                                dialog.show();
                            }
                            if ( position == 6){
                                Intent intent =new Intent(Intent.ACTION_SENDTO);
                                intent.setData(Uri.parse("mailto:" + "feedback@contact.example"));
                                startActivity(Intent.createChooser(intent, "Send via..."));
                            }
                            if ( position == 7){


                                // Logout clears the login flag, the saved identity and twelve card
                                // entries whose keys are a prefix plus AdConfig.cardKeySuffix,
                                // e.g. "card3" plus the suffix; the key matches only while the
                                // suffix is the one the entry was stored under.
                                AppPreferences.putBoolean(MainActivity.this,"isLogedIn",false);
                                AppPreferences.remove(MainActivity.this,"user_id");
                                AppPreferences.remove(MainActivity.this,"name");
                                AppPreferences.remove(MainActivity.this,"email");
                                AppPreferences.remove(MainActivity.this,"phone");

                                AppPreferences.remove(MainActivity.this,card1CountPrefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card2CountPrefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card3CountPrefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card4CountPrefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card5CountPrefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card6CountPrefix + AdConfig.cardKeySuffix);

                                AppPreferences.remove(MainActivity.this,card1Prefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card2Prefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card3Prefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card4Prefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card5Prefix + AdConfig.cardKeySuffix);
                                AppPreferences.remove(MainActivity.this,card6Prefix + AdConfig.cardKeySuffix);

                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                // Finishing removes this screen, so back from the login screen
                                // does not return to it.
                                finish();

                            }
                        }






                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Giving each position its own type also means a recycled holder is only ever reused for
         * the same row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout itemLayout;
            public ImageView itemIcon;
            public TextView itemTitle;

            public ItemViewHolder(View itemView) {
                super(itemView);

                itemLayout = (RelativeLayout) itemView.findViewById(R.id.rel_drawer_item);
                itemIcon = (ImageView) itemView.findViewById(R.id.ivdraweritem);
                itemTitle = (TextView) itemView.findViewById(R.id.tvdrawertitle);
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder{

            RelativeLayout headerLayout;
            TextView userNameText;
            ImageView userImage;
            TextView headerCoinText;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                headerLayout = (RelativeLayout)itemView.findViewById(R.id.rel_header_drawer);
                userNameText = (TextView)itemView.findViewById(R.id.txt_drawer_user_name);
                headerCoinText = (TextView)itemView.findViewById(R.id.toolbar_totel_coin_show_text_view);
                userImage = (ImageView)itemView.findViewById(R.id.img_drawer_user_image);

            }
        }
    }

    /**
     * Keeps fragments and titles as parallel lists, so a page's fragment and its tab title share
     * one index.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Must be called before the adapter is set, because getCount is simply the list size.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the pager shows the fragment that the FragmentManager kept, not the
            // one added here, so that one takes its place.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Replacing the entry keeps getItem, and so refreshWallet, pointing at the fragment
            // actually on screen.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


        @Override
        public int getItemPosition(Object object) {
            // On notifyDataSetChanged the ViewPager treats every page as removed and rebuilds it.
            return POSITION_NONE;
        }
    }

    /**
     * Request id 11; handleResponse stores the reply as the card key suffix and then calls
     * notifyDataSetChanged, which with POSITION_NONE recreates every page.
     */
    private void fetchCardSuffix() {
        ServerRequest serverRequest = new ServerRequest(11,this, true);
        serverRequest.execute(this, AdConfig.encodedPayload10);
    }

    /**
     * Bare key prefixes; the logout branch appends AdConfig.cardKeySuffix to each before removing
     * it.
     */
    String card1CountPrefix = "card1_count";
    String card2CountPrefix = "card2_count";
    String card3CountPrefix = "card3_count";
    String card4CountPrefix = "card4_count";
    String card5CountPrefix = "card5_count";
    String card6CountPrefix = "card6_count";
    String card1Prefix = "card1";
    String card2Prefix = "card2";
    String card3Prefix = "card3";
    String card4Prefix = "card4";
    String card5Prefix = "card5";
    String card6Prefix = "card6";

    /**
     * Called by the handler loop every 10 s; id 3 routes the reply to the balance branch of
     * handleResponse.
     */
    public void fetchBalance() {
        RequestParams params = new RequestParams();
        params.put("user_id", ""+userId);
        ServerRequest serverRequest = new ServerRequest(3, this, false);
        serverRequest.execute(getApplicationContext(), AdConfig.encodedPayload4, params);
    }

    // request ids: 3 = balance, 11 = card key suffix, 13 = placeholder text
    public void handleResponse(int reqId,String response){
        // Only status "1" is applied: a reply such as {"status":"1","balance":250} stores 250
        // under "balance" and shows "250"; any other status, bad JSON or missing key leaves the
        // old value.
        if (reqId == 3){
            try {
                JSONObject responseObject = new JSONObject(response);
                String status = responseObject.getString("status");
                if (status.equals("1")){
                    int balance =responseObject.getInt("balance");
                    AppPreferences.putInt(MainActivity.this,"balance",balance);
                    coinText.setText(""+balance);
                }
            } catch (Exception e){
                e.printStackTrace();

            }
        } else if (reqId == 11){
            // The raw reply text becomes the suffix as is, with no parsing.
            AdConfig.cardKeySuffix = response;
            pagerAdapter.notifyDataSetChanged();

        } else if (reqId == 13)
        {
            AdConfig.placeholderText = response;
        }
    }
    /**
     * Builds a new rating dialog on each call; the star listener sets the button's text and
     * visibility, and the button either opens the store page or just closes the dialog.
     */
    public Dialog createRateDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.popup_rate);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        final FlatButton button = (FlatButton) dialog.findViewById(R.id.button);
        // One-element arrays let the anonymous listeners change values that Java requires to be
        // effectively final.
        final boolean[] isRated = {false};
        final float[] rating = {0};
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                button.setVisibility(View.VISIBLE);
                // Any rating change, including a change back to zero, saves the rated flag.
                AppPreferences.putBoolean(MainActivity.this.getApplicationContext(), AdConfig.isRatedKey,true);
                rating[0] = v;
                // A rating of 1 or more sends the button to the store page; a lower rating, such
                // as 0, makes the button only close the dialog.
                if (v >= 1) {
                    isRated[0] = true;
                    button.setText("Show your love on play store");
                } else {
                    isRated[0] = false;
                    button.setText("Thanks for your rating");
                }

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isRated[0]) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // The store intent starts in a new task, so it opens apart from this app's
                    // back stack.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(goToMarket);
                    dialog.cancel();
                } else {
                    dialog.cancel();
                }
            }
        });
        return dialog;
    }

    /**
     * Delegates to the wallet tab that the pager shows (page 1), kept alive by the offscreen limit.
     */
    public void refreshWallet() {
        ((WalletFragment) pagerAdapter.getItem(1)).loadBalance();
    }
}
