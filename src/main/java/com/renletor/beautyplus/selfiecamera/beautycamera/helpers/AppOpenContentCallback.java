/*
 * Tracks the show state in AppOpenManager's static isAdShowing, while clearing the ad on the one
 * manager instance it was given.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import unnamed.AdContentCallback;

/**
 * Marks the app-open ad as showing, and once it is closed drops it and fetches the next one, so
 * a used ad is never shown twice.
 */
public class AppOpenContentCallback extends AdContentCallback {
    public final AdsManager.AppOpenManager manager;

    public AppOpenContentCallback(AdsManager.AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShowed() {
        AdsManager.AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onDismissed() {
        // Cleared first, so no finished ad is still held when fetchAd runs.
        manager.appOpenAd = null;
        AdsManager.AppOpenManager.isAdShowing = false;
        manager.fetchAd();
    }
}
