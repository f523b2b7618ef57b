/*
 * Sets up the shared ad state in a fixed order, then either stops at the version check or hands
 * control to the splash loader.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import unnamed.AdCloseCallback;

/**
 * Entry screen. It prepares the ad helper and its prefs, then lets the splash flow open the start
 * screen; openStartScreen finishes this activity.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        // openStartScreen reads the launcher back through this target.
        AdsManager.adTarget = new AdCloseCallback(this);
        // Creating the helper also creates AdsManager.preferenceStore, whose prefs loadSplash reads
        // first.
        AdsManager.adHelper = new AdsManager.AdHelper(this);
        // A required update shows a blocking dialog, and the app goes no further.
        if (!AdsManager.UpdateChecker.checkVersion(this)) {
            // Returning leaves the launcher open behind the dialog; loadSplash is not called, so
            // no start screen follows.
            return;
        }
        AdsManager.loadSplash(this);
    }
}
