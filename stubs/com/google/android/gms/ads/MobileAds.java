package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the ad SDK's entry point: it hands out the rewarded video stand-in.
 */
public class MobileAds {

    /**
     * Ignores the context; the SDK's MobileAds also has initialize, absent here.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
