/*
 * Runs when a preloaded interstitial is dismissed: it closes the helper's loading dialog if it is
 * showing and then calls the callback, leaving helper.interstitialAd in place.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import unnamed.AdContentCallback;

/**
 * Ends a shown preloaded interstitial. The preloaded ad is kept, so later loadInterstitial calls
 * finish at once.
 */
public class PreloadContentCallback extends AdContentCallback {
    public final AdsManager.AdHelper helper;
    public final AdsManager.AdCallback callback;

    public PreloadContentCallback(AdsManager.AdHelper helper, AdsManager.AdCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        if (helper.loadingDialog != null && helper.loadingDialog.isShowing()) {
            helper.loadingDialog.dismiss();
        }
        // Unlike the plain interstitial path, there is no null check here, so the callback must
        // not be null.
        callback.onFinish();
    }
}
