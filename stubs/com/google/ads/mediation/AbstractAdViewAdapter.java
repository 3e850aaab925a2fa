package com.google.ads.mediation;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the ad SDK's mediation adapter: it holds the mediation listener that rewarded
 * video callbacks go to, and the rewarded video it shows.
 */
public abstract class AbstractAdViewAdapter {

    /** Where the adapter reports rewarded video events, each with the adapter as source. */
    public interface MediationRewardedVideoAdListener {
        void onAdLoaded(AbstractAdViewAdapter adapter);

        void onAdOpened(AbstractAdViewAdapter adapter);

        void onVideoStarted(AbstractAdViewAdapter adapter);

        void onRewarded(AbstractAdViewAdapter adapter, RewardItem rewardItem);

        void onAdClosed(AbstractAdViewAdapter adapter);

        void onAdLeftApplication(AbstractAdViewAdapter adapter);

        void onAdFailedToLoad(AbstractAdViewAdapter adapter, int errorCode);
    }

    protected MediationRewardedVideoAdListener rewardedListener;
    protected RewardedVideoAd rewardedVideoAd;

    public static MediationRewardedVideoAdListener zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static RewardedVideoAd zza(AbstractAdViewAdapter adapter, RewardedVideoAd rewardedVideoAd) {
        adapter.rewardedVideoAd = rewardedVideoAd;
        return rewardedVideoAd;
    }
}
