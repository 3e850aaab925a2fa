package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view (the ad service can't be had here): a grey bar that
 * shows "Ad" once loadAd is called.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * Only sets text, where the SDK's view fetches an ad asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }
}
