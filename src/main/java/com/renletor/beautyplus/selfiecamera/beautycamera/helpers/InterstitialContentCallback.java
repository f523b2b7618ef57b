/*
 * Runs when a shown interstitial is dismissed: it drops the helper's held ad, closes the helper's
 * loading dialog if it is still showing, and then hands control back through the callback.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import unnamed.AdContentCallback;

/**
 * Ends a shown interstitial: the ad is used up, the loading dialog closes and the caller goes on.
 */
public class InterstitialContentCallback extends AdContentCallback {
    public final AdsManager.AdHelper helper;
    public final AdsManager.AdCallback callback;

    public InterstitialContentCallback(AdsManager.AdHelper helper, AdsManager.AdCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        helper.interstitialAd = null;
        if (helper.loadingDialog != null && helper.loadingDialog.isShowing()) {
            helper.loadingDialog.dismiss();
        }
        // A null callback is allowed here, and the dismissal then ends without notice.
        if (callback != null) {
            callback.onFinish();
        }
    }
}
