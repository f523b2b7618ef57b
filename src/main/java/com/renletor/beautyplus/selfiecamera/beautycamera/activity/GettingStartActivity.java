/*
 * Shows the start layout and routes its only button through the interstitial, handing the
 * dispatcher a listener that carries the activity as outer.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import unnamed.ActionDispatcher;

/**
 * Getting-started screen shown on launch while pref key_show_start is true. Its start button
 * leads to the home screen.
 */
public class GettingStartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getting_start);
        findViewById(R.id.btnStart).setOnClickListener(new StartClickListener(this));
    }

    /**
     * Start button: after the ad flow, ActionDispatcher kind 14 opens Act_Option and finishes
     * outer.
     */
    public static class StartClickListener implements View.OnClickListener {
        public final GettingStartActivity outer;

        public StartClickListener(GettingStartActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // Nothing opens here; moving on is left to the dispatcher once the ad flow ends.
            AdsManager.adHelper.showInterstitial(outer, new ActionDispatcher(this));
        }
    }
}
