/*
 * Stand-in for the ad SDK's RewardItem (com.google.android.gms.ads.reward). The ad network is not
 * rebuilt here and no caller reads a reward's members, so the type is empty.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
