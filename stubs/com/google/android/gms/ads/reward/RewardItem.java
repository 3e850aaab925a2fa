package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad SDK's reward, handed to onRewarded; the app reads nothing from it.
 */
public class RewardItem {
}
