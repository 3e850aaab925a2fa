/*
 * Shows the user's notifications as a paged list under a banner ad. onCreate requests page 0;
 * handleResponse parses each id-5 reply into NotificationItems, appends them to loadedItems, which
 * backs the single NotificationAdapter, and re-arms scroll loading. When the adapter calls the
 * CompletionListener, a null row is appended, and 3 s later it is removed, page is incremented and
 * fetchPage asks for the next page. An empty page sets hasMore to false, which stops further
 * requests.
 */
package com.priratra.king.app.activities;

import app.example.AppPreferences;
import app.example.BaseActivity;
import app.example.CompletionListener;
import app.example.NetworkTypeHelper;
import app.example.NotificationAdapter;
import app.example.NotificationItem;
import app.example.AdConfig;
import app.example.ServerRequest;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.priratra.king.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.RequestParams;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {
    RecyclerView notificationList;
    ArrayList<NotificationItem> notifications;
    String userId;

    NotificationAdapter notificationAdapter;
    ImageView backButton;
    private AdView adView;
    /**
     * True after every page that had items and false after an empty one; both the listener setup
     * and the listener itself check it.
     */
    private boolean hasMore = true;
    /**
     * The index of the last page requested; only the delayed load-more runnable increments it.
     */
    int page =0;
    boolean loadingMore = false;
    /**
     * Raw list that can briefly end with a null row while the next page is awaited.
     */
    private ArrayList loadedItems = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        notificationList=(RecyclerView)findViewById(R.id.list);
        backButton = (ImageView)findViewById(R.id.iv_back);
        adView = (AdView) this.findViewById(R.id.adView);

        AdRequest request = new AdRequest.Builder()
                .build();
        adView.loadAd(request);
        page = 0;
        loadedItems.clear();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        notificationList.setLayoutManager(layoutManager);
        notificationList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .sizeResId(R.dimen._1sdp)
                        .showLastDivider()
                        .build());

        userId= AppPreferences.getString(getApplicationContext(),"user_id");
        RequestParams params = new RequestParams();
        params.put("user_id", userId);
        params.put("page", String.valueOf(page));
        // Request id 5 is the only one handleResponse acts on.
        ServerRequest serverRequest = new ServerRequest(5, NotificationActivity.this, true);
        serverRequest.execute(this, AdConfig.encodedPayload11, params);
    }
    // request id 5 = notification page
    public void handleResponse(int reqType,String response){
        try {
            if (reqType == 5) {
                JSONObject object = new JSONObject(response);
                String status = object.getString("status");
                if (status.equals("1")) {
                    JSONArray jsonArray = object.getJSONArray("data");
                    // Holds only the current page; a new list is made for each reply before it is
                    // appended to loadedItems.
                    notifications=new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        String text=dataObject.getString("text");
                        String date = dataObject.getString("created_date");
                        String url = dataObject.getString("url");
                        NotificationItem info=new NotificationItem();
                        info.setUrl(url);
                        info.setText(text);
                        info.setDate(date);

                        notifications.add(info);
                    }

                    // One adapter shows loadedItems, so each page is appended to the earlier ones.
                    // It is attached with the first non-empty page.
                    if (notificationAdapter == null) {
                        notificationAdapter = new NotificationAdapter(this, loadedItems, notificationList);
                    }
                    if (notifications.size() > 0 && notificationList.getAdapter() == null){
                        notificationList.setAdapter(notificationAdapter);


                    }
                    // loadedItems accumulates across pages. It is what the list shows, and it decides
                    // the "no more" toast and whether more pages are requested.
                    loadedItems.addAll(notifications);
                    // The toast appears only when earlier pages loaded; e.g. pages 0 and 1 with 10
                    // items each, then an empty page 2, give the toast and hasMore false, while an
                    // empty page 0 gives no toast.
                    if (notifications.size() == 0){
                        if (loadedItems.size() != 0)
                            Toast.makeText(getApplicationContext(),"No more Data Avilable",Toast.LENGTH_LONG).show();

                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    // Called after every page; once hasMore is false no new listener is set, and
                    // the earlier listener checks hasMore itself.
                    setupScrollLoading();
                    notificationAdapter.notifyDataSetChanged();
                    notificationAdapter.setLoaded();
                    notificationList.setNestedScrollingEnabled(true);

                }
                else if (status.equals("0")){
                    // Status "0" shows the server's msg text; any other status is ignored.
                    Toast.makeText(this, ""+object.getString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void fetchPage(int pageNumber){
        // TYPE_NONE is treated as offline, and no request is sent.
        boolean isOnline = NetworkTypeHelper.resolveNetworkType(getApplicationContext())!= NetworkTypeHelper.TYPE_NONE;
        if (isOnline) {
            RequestParams params = new RequestParams();
            params.put("user_id", ""+userId);
            params.put("page", String.valueOf(pageNumber));
            ServerRequest serverRequest = new ServerRequest(5,this, false);
            serverRequest.execute(getApplicationContext(), AdConfig.encodedPayload11, params);

        }
    }
    public void setupScrollLoading(){
        if (hasMore) {
            notificationAdapter.setOnLoadMoreListener(new CompletionListener() {
                @Override
                public void onComplete() {
                    // Requires a loaded page, so an empty list never triggers a load-more request.
                    if (hasMore && loadedItems.size() != 0) {
                        loadedItems.add(null);
                        notificationAdapter.notifyItemInserted(loadedItems.size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Removes the null row added above; e.g. with 10 items plus
                                    // the null, index 10 is removed and notifyItemRemoved(10)
                                    // reports the row that was removed.
                                    loadedItems.remove(loadedItems.size() - 1);
                                    notificationAdapter.notifyItemRemoved(loadedItems.size());
                                    page = page + 1;
                                    fetchPage(page);
                                    loadingMore = true;
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();

                                }

                            }
                        }, 3000);
                    }
                }
            });
        }
    }
}
