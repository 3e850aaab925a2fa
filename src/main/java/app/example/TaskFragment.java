/*
 * Shows six tasks that must be done in order, a rewarded-video button, a list of offers from the
 * server and a banner ad. Task progress is kept in AppPreferences as one integer counter per card,
 * keyed by the counter name plus AdConfig.cardKeySuffix. A counter above 20 marks its task
 * complete, and task N opens only once task N-1 is complete. Tapping an open task starts
 * ImpressionActivity for a result, and onActivityResult then refreshes the balance through
 * MainActivity and re-badges finished tasks. Server calls go through ServerRequest with numeric
 * codes that come back to onServerResponse: 17 fills the offer list and 15 submits a video reward.
 */
package app.example;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.priratra.king.app.R;
import com.priratra.king.app.activities.ImpressionActivity;
import com.priratra.king.app.activities.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class TaskFragment extends Fragment {

    /**
     * Rows and badges are numbered 1 to 6, matching the cardN names and counter keys below; a
     * badge is switched to the task_complete drawable once its counter passes 20.
     */
    RelativeLayout task1Layout, task2Layout, task3Layout, task4Layout, task5Layout, task6Layout;
    ImageView task1Badge, task2Badge, task3Badge, task4Badge, task5Badge, task6Badge;

    /**
     * When true, a tap on an open, unfinished task only shows a wait toast instead of launching
     * ImpressionActivity; the completed and prerequisite checks still run before it.
     */
    boolean clickLocked;

    private AdView bannerAd;
    /**
     * Card names are sent to ImpressionActivity as the "card" extra, always with
     * AdConfig.cardKeySuffix appended.
     */
    String card1Name = "card1";
    String card2Name = "card2";
    String card3Name = "card3";
    String card4Name = "card4";
    String card5Name = "card5";
    String card6Name = "card6";

    /**
     * Preference keys of the per-task counters, always read with AdConfig.cardKeySuffix appended;
     * a value of 21 or more counts as complete, and 20 or less as not done.
     */
    String card1CountKey = "card1_count";
    String card2CountKey = "card2_count";
    String card3CountKey = "card3_count";
    String card4CountKey = "card4_count";
    String card5CountKey = "card5_count";
    String card6CountKey = "card6_count";

    /**
     * One request code is shared by all six task launches, so onActivityResult cannot tell which
     * task returned and rechecks every badge.
     */
    int requestCode = 1;

    /**
     * Blocking dialog shown while a rewarded video loads; the loaded, opened, rewarded and
     * failed-to-load callbacks each dismiss it if it is still showing.
     */
    AlertDialog loadingDialog;

    AlertDialog.Builder loadingDialogBuilder;

    LinearLayout watchVideoLayout;
    /**
     * Cleared when the no-video error dialog is confirmed.
     */
    boolean rewardPending = false;

    private RewardedVideoAd rewardedVideoAd;
    private String userId;

    /**
     * Rebuilt for each reward in onRewarded and sent with the reward request.
     */
    private String transactionId;
    private String signature;

    /**
     * The adapter is created only when the offers response holds at least one offer.
     */
    OfferAdapter offerAdapter;
    RecyclerView offerList;

    private ArrayList<Offer> offers;

    /**
     * Only the first onRewardedVideoAdLoaded after the fragment is created calls show(); the flag
     * is then set to false and nothing in this class sets it back.
     */
    private boolean firstAdShow = true;
    private String logTag = "TAG_AdMOb";


    public TaskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_task, container, false);

        // Must run before the listeners below are attached, since it assigns every view field they
        // use; it also starts the banner ad request.
        bindViews(view);

        // Built from login_dialog_layout and made non-cancelable, so back presses cannot close it
        // while a video loads.
        loadingDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.login_dialog_layout, null);
        loadingDialogBuilder.setView(dialogView);
        loadingDialog = loadingDialogBuilder.create();
        loadingDialog.setCancelable(false);

        watchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardAd();
            }
        });

        // Click callbacks arrive only after onCreateView returns, so this instance is set before
        // showRewardAd can use it.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());

        // Read once here and reused by loadOffers and by the reward transaction id.
        userId = AppPreferences.getString(getActivity(), "user_id");


        // Runs after userId is read, because the offers request sends it.
        loadOffers();


        // Sets the initial badges using the same test as onActivityResult: a counter of 21 shows
        // the complete badge, 20 leaves the default one.
        if (AppPreferences.getInt(getActivity(), card1CountKey + AdConfig.cardKeySuffix) > 20) {
            task1Badge.setImageResource(R.drawable.task_complete);
        }
        if (AppPreferences.getInt(getActivity(), card2CountKey + AdConfig.cardKeySuffix) > 20) {
            task2Badge.setImageResource(R.drawable.task_complete);
        }
        if (AppPreferences.getInt(getActivity(), card3CountKey + AdConfig.cardKeySuffix) > 20) {
            task3Badge.setImageResource(R.drawable.task_complete);
        }
        if (AppPreferences.getInt(getActivity(), card4CountKey + AdConfig.cardKeySuffix) > 20) {
            task4Badge.setImageResource(R.drawable.task_complete);
        }
        if (AppPreferences.getInt(getActivity(), card5CountKey + AdConfig.cardKeySuffix) > 20) {
            task5Badge.setImageResource(R.drawable.task_complete);
        }
        if (AppPreferences.getInt(getActivity(), card6CountKey + AdConfig.cardKeySuffix) > 20) {
            task6Badge.setImageResource(R.drawable.task_complete);
        }


        task1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Task 1 has no prerequisite. The completed check comes before clickLocked, so a
                // finished task always reports completion.
                if (AppPreferences.getInt(getActivity(), card1CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {


                    // card_number carries the preference key whose counter this fragment reads
                    // back after the activity returns. card carries the suffixed card name.
                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 1");
                    intent.putExtra("card_number", card1CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card1Name + AdConfig.cardKeySuffix);

                    startActivityForResult(intent, requestCode);

                }
            }
        });

        task2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The prerequisite is checked before this task's own state: with task 1 at 15, the
                // toast asks for task one even if task 2's counter is already above 20.
                if (AppPreferences.getInt(getActivity(), card1CountKey + AdConfig.cardKeySuffix) <= 20) {
                    Toast.makeText(getActivity(), "Complete task one first", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AppPreferences.getInt(getActivity(), card2CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {


                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 2");
                    intent.putExtra("card_number", card2CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card2Name + AdConfig.cardKeySuffix);
                    startActivityForResult(intent, requestCode);

                }


            }
        });

        task3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same gate as task 2, one step later: task 3 needs task 2's counter above 20.
                if (AppPreferences.getInt(getActivity(), card2CountKey + AdConfig.cardKeySuffix) <= 20) {
                    Toast.makeText(getActivity(), "Complete task two first", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AppPreferences.getInt(getActivity(), card3CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }


                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {


                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 3");
                    intent.putExtra("card_number", card3CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card3Name + AdConfig.cardKeySuffix);
                    startActivityForResult(intent, requestCode);

                }


            }
        });

        task4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Task 4 needs task 3's counter above 20.
                if (AppPreferences.getInt(getActivity(), card3CountKey + AdConfig.cardKeySuffix) <= 20) {
                    Toast.makeText(getActivity(), "Complete task three first", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AppPreferences.getInt(getActivity(), card4CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }


                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {

                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 4");
                    intent.putExtra("card_number", card4CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card4Name + AdConfig.cardKeySuffix);
                    startActivityForResult(intent, requestCode);

                }


            }
        });

        task5Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Task 5 needs task 4's counter above 20.
                if (AppPreferences.getInt(getActivity(), card4CountKey + AdConfig.cardKeySuffix) <= 20) {
                    Toast.makeText(getActivity(), "Complete task four first", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AppPreferences.getInt(getActivity(), card5CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }


                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {

                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 5");
                    intent.putExtra("card_number", card5CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card5Name + AdConfig.cardKeySuffix);
                    startActivityForResult(intent, requestCode);

                }




            }
        });

        task6Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Task 6 needs task 5's counter above 20.
                if (AppPreferences.getInt(getActivity(), card5CountKey + AdConfig.cardKeySuffix) <= 20) {
                    Toast.makeText(getActivity(), "Complete task five first", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (AppPreferences.getInt(getActivity(), card6CountKey + AdConfig.cardKeySuffix) > 20) {
                    Toast.makeText(getActivity(), "Task is already completed", Toast.LENGTH_SHORT).show();
                    return;
                }


                if(clickLocked)
                {
                    Toast.makeText(getActivity(),"Click after 15 Second",Toast.LENGTH_SHORT).show();
                }
                else {

                    Intent intent = new Intent(getActivity(), ImpressionActivity.class);

                    intent.putExtra("title", "Task 6");
                    intent.putExtra("card_number", card6CountKey + AdConfig.cardKeySuffix);
                    intent.putExtra("card", card6Name + AdConfig.cardKeySuffix);
                    startActivityForResult(intent, requestCode);

                }
            }
        });

        return view;
    }

    /**
     * Posts user_id to AdConfig.offersUrl under code 17; the reply reaches onServerResponse, which
     * builds the offer list.
     */
    private void loadOffers() {
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        ServerRequest request = new ServerRequest(17, this, true);
        request.send(getActivity(), AdConfig.offersUrl, params);
    }


    /**
     * The casts require these layout ids to be those view types; a mismatch throws
     * ClassCastException when the view is created.
     */
    private void bindViews(View view) {

        task1Layout = (RelativeLayout) view.findViewById(R.id.ll_task_1);
        task2Layout = (RelativeLayout) view.findViewById(R.id.ll_task_2);
        task3Layout = (RelativeLayout) view.findViewById(R.id.ll_task_3);
        task4Layout = (RelativeLayout) view.findViewById(R.id.ll_task_4);
        task5Layout = (RelativeLayout) view.findViewById(R.id.ll_task_5);
        task6Layout = (RelativeLayout) view.findViewById(R.id.ll_task_6);

        task1Badge = (ImageView) view.findViewById(R.id.task_1_complete);
        task2Badge = (ImageView) view.findViewById(R.id.task_2_complete);
        task3Badge = (ImageView) view.findViewById(R.id.task_3_complete);
        task4Badge = (ImageView) view.findViewById(R.id.task_4_complete);
        task5Badge = (ImageView) view.findViewById(R.id.task_5_complete);
        task6Badge = (ImageView) view.findViewById(R.id.task_6_complete);

        watchVideoLayout = (LinearLayout) view.findViewById(R.id.lin_watch_video_offer);

        offerList = (RecyclerView) view.findViewById(R.id.offer_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        offerList.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the offer list scrolls with its parent layout instead of on
        // its own.
        offerList.setNestedScrollingEnabled(false);

        bannerAd = (AdView) view.findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        bannerAd.loadAd(adRequest);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is not checked, so the refresh also runs when the user backs out of
        // ImpressionActivity without finishing.
        if (requestCode == this.requestCode) {
            ((MainActivity) getActivity()).fetchBalance();

            // Badges are only ever switched to complete, never back, so a counter that drops after
            // the view was created keeps its badge.
            if (AppPreferences.getInt(getActivity(), card1CountKey + AdConfig.cardKeySuffix) > 20) {
                task1Badge.setImageResource(R.drawable.task_complete);
            }
            if (AppPreferences.getInt(getActivity(), card2CountKey + AdConfig.cardKeySuffix) > 20) {
                task2Badge.setImageResource(R.drawable.task_complete);
            }
            if (AppPreferences.getInt(getActivity(), card3CountKey + AdConfig.cardKeySuffix) > 20) {
                task3Badge.setImageResource(R.drawable.task_complete);
            }
            if (AppPreferences.getInt(getActivity(), card4CountKey + AdConfig.cardKeySuffix) > 20) {
                task4Badge.setImageResource(R.drawable.task_complete);
            }
            if (AppPreferences.getInt(getActivity(), card5CountKey + AdConfig.cardKeySuffix) > 20) {
                task5Badge.setImageResource(R.drawable.task_complete);
            }
            if (AppPreferences.getInt(getActivity(), card6CountKey + AdConfig.cardKeySuffix) > 20) {
                task6Badge.setImageResource(R.drawable.task_complete);
            }

        }

        // Runs for every request code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The ad unit id comes from the reward_video_ad string resource; the request uses default
     * targeting.
     */
    private void loadRewardAd() {
        rewardedVideoAd.loadAd(getResources().getString(R.string.reward_video_ad), new AdRequest.Builder().build());
    }

    /**
     * Every click shows the loading dialog and installs a new listener object, which replaces the
     * one installed by the previous click.
     */
    private void showRewardAd() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        loadRewardAd();
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

                // The video is shown from the load callback, so it only plays once loading has
                // finished.
                if (firstAdShow) {
                    rewardedVideoAd.show();
                    firstAdShow = false;
                }

            }

            @Override
            public void onRewardedVideoAdOpened() {
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                Log.d(logTag, "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.d(logTag, "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {


            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.d(logTag, "onRewarded");

                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                Log.d(logTag, "onRewardedVideoAdClosed");
                // nextInt(899) returns 0 to 898, so randomNumber is 100 to 998. For user "42" and
                // 512 the id becomes "42_512_" followed by the current time in milliseconds.
                int randomNumber = new Random().nextInt(899) + 100;
                transactionId = userId + "_" + randomNumber + "_" + System.currentTimeMillis();
                // The signature is built from userId and transactionId, which are both sent in
                // plain alongside it, so those three values must stay together in the request.
                String signatureSource = userId + "-SIGNATURE_SALT-" + transactionId;
                signature = HashUtil.md5(signatureSource);
                RequestParams params = new RequestParams();
                params.put("user_id", userId);
                params.put("tnx_id", transactionId);
                params.put("sig", signature);
                // The reward amount and title are fixed strings; every completed video submits the
                // same amount.
                params.put("amount", "10");
                params.put("title", "Watch Video");


                // submitReward declares Exception, so any failure is caught and logged here
                // instead of escaping the ad callback.
                try {
                    submitReward(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d(logTag, "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.d(logTag, "onRewardedVideoAdFailedToLoad");
                // Error dialog for a failed load. Confirming it closes the error dialog and any
                // loading dialog still showing, then clears rewardPending.
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("No Video...")
                        .setContentText("No Video Available.Please try after sometime ")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();

                                if (loadingDialog != null) {
                                    if (loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                }

                                rewardPending = false;

                            }
                        })
                        .show();
            }
        });
        loadRewardAd();
    }

    /**
     * Posts the reward parameters to AdConfig.rewardUrl under code 15; the outcome is reported in
     * onServerResponse.
     */
    private void submitReward(RequestParams params) throws Exception {
        ServerRequest request = new ServerRequest(15, this, false);
        request.send(getActivity(), AdConfig.rewardUrl, params);
    }

    /**
     * Dispatches on the code passed to ServerRequest. Both branches expect a JSON object with a
     * "status" string. A missing key or bad JSON is caught and logged, and statuses other than "1"
     * or "0" are ignored without feedback.
     */
    public void onServerResponse(int requestCode, String response) {

        if (requestCode == 15) {
            try {

                String status = "", msg = "";

                JSONObject jsonObject = new JSONObject(response);
                status = jsonObject.getString("status");
                // On success the server's msg is shown, then balance and wallet are refreshed; the
                // casts require the host activity to be MainActivity.
                if (status.equals("1")) {
                    msg = jsonObject.getString("msg");
                    Toast.makeText(getActivity(), msg,
                            Toast.LENGTH_LONG).show();

                    ((MainActivity) getActivity()).fetchBalance();
                    ((MainActivity) getActivity()).refreshWallet();
                } else if (status.equals("0")) {
                    msg = jsonObject.getString("msg");
                    Toast.makeText(getActivity(), msg,
                            Toast.LENGTH_LONG).show();
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else if (requestCode == 17) {
            try {
                String status = "", msg = "";

                JSONObject jsonObject = new JSONObject(response);
                status = jsonObject.getString("status");

                // Every offer must have all eight keys; one missing key throws JSONException, and
                // the adapter is then not set for that response.
                if (status.equals("1")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    offers = new ArrayList<>();
                    Offer offer;
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObjectOffer = jsonArray.getJSONObject(i);
                        String id = jsonObjectOffer.getString("id");
                        String title = jsonObjectOffer.getString("title");
                        String detail = jsonObjectOffer.getString("detail");
                        String link = jsonObjectOffer.getString("link");
                        String amount = jsonObjectOffer.getString("amount");
                        String flag = jsonObjectOffer.getString("flag");
                        String createdDate = jsonObjectOffer.getString("created_date");
                        String image = jsonObjectOffer.getString("image");

                        offer = new Offer(id, title, detail, link, amount, flag, createdDate, image);
                        offers.add(offer);
                    }

                    // An empty data array shows a toast and leaves any adapter from an earlier
                    // load in place.
                    if (offers.size() > 0) {
                        offerAdapter = new OfferAdapter(getActivity(), offers, offerList);
                        offerList.setAdapter(offerAdapter);
                    } else {
                        Toast.makeText(getActivity(), "No offers Available at this time", Toast.LENGTH_SHORT).show();
                    }

                } else if (status.equals("0")) {
                    msg = jsonObject.getString("msg");
                    // Prefixing with "" ensures Toast receives a String.
                    Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
