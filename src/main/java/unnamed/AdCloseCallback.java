/*
 * Finishes the wrapped activity once the ad flow calls onFinish; one object serves as both the ad
 * callback and the target AdsManager keeps.
 */
package unnamed;

import android.app.Activity;

import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

/**
 * Closes its activity when the ad flow ends. As AdsManager.adTarget it also names the launcher
 * that openStartScreen starts the next screen from.
 */
public class AdCloseCallback implements AdsManager.AdCallback, AdsManager.AdTarget {
    public final Activity target;

    public AdCloseCallback(Activity activity) {
        target = activity;
    }

    @Override
    public void onFinish() {
        target.finish();
    }
}
