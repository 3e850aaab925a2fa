/*
 * Adapts rewarded-video events into calls on a listener that AbstractAdViewAdapter.zza(adapter)
 * returns for the stored adapter. Each event forwards to the matching listener method, passing the
 * adapter and, where present, the reward item or error code.
 */
package app.example;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class RewardedAdForwarder implements RewardedVideoAdListener{
    private AbstractAdViewAdapter adapter;

    public RewardedAdForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }

    @Override
    public final void onRewarded(RewardItem rewardItem) {
        AbstractAdViewAdapter.zza(adapter).onRewarded(adapter, rewardItem);
    }

    /**
     * Forwarding must happen first, because the two-argument zza call with null runs afterwards
     * and the close event needs the listener the one-argument call returns.
     */
    @Override
    public final void onRewardedVideoAdClosed() {
        AbstractAdViewAdapter.zza(adapter).onAdClosed(adapter);
        AbstractAdViewAdapter.zza(adapter, null);
    }

    @Override
    public final void onRewardedVideoAdFailedToLoad(int errorCode) {
        AbstractAdViewAdapter.zza(adapter).onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public final void onRewardedVideoAdLeftApplication() {
        AbstractAdViewAdapter.zza(adapter).onAdLeftApplication(adapter);
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        AbstractAdViewAdapter.zza(adapter).onAdLoaded(adapter);
    }

    @Override
    public final void onRewardedVideoAdOpened() {
        AbstractAdViewAdapter.zza(adapter).onAdOpened(adapter);
    }

    @Override
    public final void onRewardedVideoStarted() {
        AbstractAdViewAdapter.zza(adapter).onVideoStarted(adapter);
    }
}
