/*
 * Shows the title from the launching intent and loads a banner. It then adds one to the stored int
 * under the key named by the card_number extra and marks its result as OK.
 */
package com.priratra.king.app.activities;

import app.example.AppPreferences;
import app.example.BaseActivity;

import android.os.Bundle;
import android.widget.TextView;

import com.priratra.king.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows one task with a banner ad. Each opening counts one impression under the task's count key
 * ("card_number"), and the screen returns a result so the task list is redrawn.
 */
public class ImpressionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impression);
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        ((TextView) findViewById(R.id.tv_impression_title)).setText(title);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());

        String countKey = getIntent().getStringExtra("card_number");
        // The count is read, then written. A missing key reads as 0, so the first opening stores
        // 1, and a stored 20 becomes 21. Because this runs in onCreate, every creation of the
        // screen counts again, including recreation after a configuration change.
        AppPreferences.putInt(this, countKey, AppPreferences.getInt(this, countKey) + 1);
        // The result is set in onCreate, so the launcher gets RESULT_OK however the screen is
        // later closed, back press included.
        setResult(RESULT_OK);
    }
}
