/*
 * Inflates R.layout.ads_native as a NativeAdView and has AdsManager.AdHelper.populateNativeAd fill
 * it from the loaded ad. Only then does it swap the view into adFrame.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.karumi.dexter.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * Puts a loaded native ad into the screen's ad frame, in place of what the frame held.
 */
public class NativeAdLoadedListener {
    public final AppCompatActivity activity;
    public final ViewGroup adFrame;

    public NativeAdLoadedListener(AppCompatActivity activity, ViewGroup adFrame) {
        this.activity = activity;
        this.adFrame = adFrame;
    }

    public void onNativeAdLoaded(NativeAdModel nativeAd) {
        // With attachToRoot false the view gets adFrame's layout params but is not added, so it is
        // added once, after the old content is removed.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.ads_native, adFrame, false);
        AdsManager.AdHelper.populateNativeAd(nativeAd, adView);
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
