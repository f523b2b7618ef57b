/*
 * Drives the app's ads and launch flow from values kept in shared preferences. loadSplash requests
 * an app-open ad, a splash interstitial or neither, and openStartScreen then either shows a stored
 * message dialog or moves the launcher activity on to its next screen. AppOpenManager follows
 * activity and process lifecycle events to show or refetch an app-open ad when the app returns to
 * the foreground, while AdHelper gates and loads interstitials and fills native ad views. The
 * static preferenceStore, appConfig and adHelper are shared by every nested class, and most reads
 * need preferenceStore to exist first, normally by constructing AdHelper. Push messages enqueue a
 * worker and post a notification, and UpdateChecker blocks the app when a stored version code is
 * above 6.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.p7;
import com.google.android.gms.internal.ads.q7;
import com.google.android.gms.internal.ads.x5;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.karumi.dexter.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.accessories.accessories.Act_Option;
import com.renletor.beautyplus.selfiecamera.beautycamera.activity.GettingStartActivity;
import com.renletor.beautyplus.selfiecamera.beautycamera.activity.LauncherActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCloseCallback;
import unnamed.AdEventListener;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdMessageClickListener;
import unnamed.AdRequestData;
import unnamed.AdRequestOptions;
import unnamed.AdRequestParams;
import unnamed.AdsClientFactory;
import unnamed.AdsClientHolder;
import unnamed.AdsLog;
import unnamed.AppLifecycleObserver;
import unnamed.CompactMap;
import unnamed.DefaultLoadingStyle;
import unnamed.ExitClickListener;
import unnamed.ExpandedTextStyle;
import unnamed.InterstitialLoadCallback;
import unnamed.InterstitialUnit;
import unnamed.MediaContentWrapper;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoadedListenerWrapper;
import unnamed.NativeAdModel;
import unnamed.NativeAdOptionsParcel;
import unnamed.NativeLoaderHandle;
import unnamed.NotificationBuilder;
import unnamed.OneTimeWork;
import unnamed.OpenAd;
import unnamed.PushMessage;
import unnamed.RemoteNativeAd;
import unnamed.RequestMapper;
import unnamed.SplashInterstitialLoadCallback;
import unnamed.SplashOpenAdLoadCallback;
import unnamed.WorkChain;
import unnamed.WorkScheduler;

/**
 * Ads Manager
 * Provides helper methods for show ads (AdMob only).
 */
public class AdsManager {

    public static int adShowCount;
    /**
     * Must hold an AdCloseCallback whose target is the LauncherActivity, because openStartScreen
     * casts it that way to start the next screen and finish the launcher.
     */
    public static AdTarget adTarget;
    public static InterstitialUnit interstitialAd;
    public static OpenAd appOpenAd;
    public static PreferenceStore preferenceStore;
    public static AdHelper adHelper;
    public static AppConfig appConfig;
    /**
     * Starts at -2 and is incremented by each showInterstitial call that is not forced, before the
     * modulo gate. With the default showIcon of 3 the counter reads -1, 0, 1, 2, 3 on the first
     * five calls, so only the second and fifth calls reach an ad load (-1 % 3 is -1 in Java, not
     * 0).
     */
    public static int interstitialCounter = -2;

    /**
     * Created lazily by loadSplash; its constructor registers lifecycle callbacks on the
     * Application.
     */
    public static AppOpenManager appOpenManager;

    /**
     * Load Splash
     *
     * @param context Context
     */
    public static void loadSplash(Context context) {
        // Created only once, because each new instance would register its lifecycle callbacks
        // again.
        if (appOpenManager == null) {
            appOpenManager = new AppOpenManager((Application) context.getApplicationContext());
        }
        // preferenceStore must already be set here, because this method reads prefs before anything
        // creates it. This path defaults playVideo to 1, while the AdHelper paths fall back to
        // appConfig.playVideo.
        boolean playVideo = preferenceStore.prefs.getInt("key_playVideo", 1) == 1;
        // With playVideo off, or with an empty ad id on either branch, the flow goes straight to
        // openStartScreen. When an ad is requested, openStartScreen is not called here and the
        // load callback receives the context instead.
        if (playVideo) {
            // key_is_splash_open picks an app-open ad with id key_id_splash_app_open; when it is
            // missing or false, an interstitial with id key_id_splash is requested instead.
            if (preferenceStore.prefs.getBoolean("key_is_splash_open", false)) {
                SplashOpenAdLoadCallback fullScreenContentCallback = new SplashOpenAdLoadCallback(context);

                String appOpenId = preferenceStore.prefs.getString("key_id_splash_app_open", "");
                if (appOpenId != null && !appOpenId.isEmpty()) {
                    AdRequestParams.Builder builder = new AdRequestParams.Builder();
                    OpenAd.load(context, appOpenId, new AdRequestParams(builder), 1, fullScreenContentCallback);
                } else {
                    openStartScreen(context);
                }
            } else {
                String Splash_Ad_Id = preferenceStore.prefs.getString("key_id_splash", "");

                if (Splash_Ad_Id != null && !Splash_Ad_Id.isEmpty()) {
                    AdRequestParams.Builder builder = new AdRequestParams.Builder();
                    InterstitialUnit.load(context, Splash_Ad_Id, new AdRequestParams(builder), new SplashInterstitialLoadCallback(context));
                } else {
                    openStartScreen(context);
                }
            }

        } else {
            openStartScreen(context);
        }
    }

    /**
     * Continues the launch. A stored message takes over as a dialog that cannot be cancelled;
     * otherwise the launcher is replaced by the getting-started screen or the option screen. The
     * context must be an AppCompatActivity, and adTarget must be set as described on its field.
     */
    public static void openStartScreen(Context context) {
        if (appConfig == null)
            appConfig = new AppConfig();

        // Creating AdHelper also creates preferenceStore when it is null, so the prefs read below
        // has a store.
        if (adHelper == null)
            adHelper = new AdHelper(context.getApplicationContext());

        AppCompatActivity activity = (AppCompatActivity) context;

        // key_msg is read as a JSON array wrapped in one extra character at each end, and only the
        // first object's "message" and "pkg" are used.
        String Message = preferenceStore.prefs.getString("key_msg", "");

        boolean isShow = false;

        if (!Message.isEmpty()) {
            try {
                // The labeled block lets each failed check break out with isShow still false, so
                // the normal navigation below runs.
                parse:
                {
                    Message = preferenceStore.prefs.getString("key_msg", "");

                    // Three characters is the least that leaves something between the two stripped
                    // ends.
                    if (Message.length() < 3)
                        break parse;

                    // For example, the stored value X[{"message":"Hi","pkg":"p"}]X becomes
                    // [{"message":"Hi","pkg":"p"}], which parses as a one-element array.
                    Message = Message.substring(1, Message.length() - 1);

                    JSONArray jsonArray = new JSONArray(Message);

                    if (jsonArray.length() < 1)
                        break parse;

                    JSONObject jsonObject = jsonArray.getJSONObject(0);

                    Message = jsonObject.getString("message");

                    // The message's package is kept in UpdateChecker.packageName.
                    UpdateChecker.packageName = jsonObject.getString("pkg");

                    // isShow is set only after both keys are read, so a missing "message" or "pkg"
                    // throws JSONException before this line and the launch continues normally.
                    isShow = true;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // While the dialog is shown, this method does not navigate; the OK listener receives
            // the activity.
            if (isShow) {

                new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                        .setTitle(activity.getString(R.string.app_name)+"- (Ad)")
                        .setMessage(Message)
                        .setCancelable(false)
                        .setPositiveButton("OK", new AdMessageClickListener(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert).show();

            }
        }

        // Runs when there was no message or it could not be parsed.
        if (!isShow) {

            LauncherActivity launcher = (LauncherActivity) ((AdCloseCallback) adTarget).target;
            // key_show_start defaults to true, so the getting-started screen opens until the
            // preference is stored as false.
            if(preferenceStore.prefs.getBoolean("key_show_start",true)){
                launcher.startActivity(new Intent(launcher.getApplicationContext(), GettingStartActivity.class));

            }else{
                launcher.startActivity(new Intent(launcher, Act_Option.class));
            }

            // Finishing the launcher keeps it off the back stack behind the next screen.
            launcher.finish();

        }
    }

    /**
     * App Open Manager
     */
    public static class AppOpenManager implements Application.ActivityLifecycleCallbacks, AppLifecycleObserver {

        /**
         * Tracks the last started or resumed activity. It is set to null whenever any activity is
         * destroyed, so onStart can see null.
         */
        public Activity currentActivity;

        public OpenAd appOpenAd = null;

        /**
         * Static, so it is shared by all instances; onStart neither shows nor reuses an ad while
         * it is true.
         */
        public static boolean isAdShowing = false;
        public final Application application;
        /**
         * Wall-clock milliseconds at which the current appOpenAd loaded; isAdAvailable uses it for
         * the four-hour expiry.
         */
        public long loadTime = 0;

        /**
         * Registers for activity callbacks to track currentActivity, and adds itself to the
         * process lifecycle registry so onStart runs each time the app comes to the foreground.
         */
        public AppOpenManager(Application application) {
            this.application = application;
            this.application.registerActivityLifecycleCallbacks(this);
            androidx.lifecycle.ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
        }

        /**
         * Request an ad
         */
        public void fetchAd() {
            // A loaded ad that has not expired is kept, so repeated foreground events do not
            // request another.
            if (isAdAvailable()) {
                return;
            }

            // A failed load leaves appOpenAd unchanged, and the next foreground event tries again.
            OpenAd.LoadCallback loadCallback =
                    new OpenAd.LoadCallback() {
                        @Override
                        public void onLoaded(Object ad) {
                            appOpenAd = (OpenAd) ad;
                            // The content callback gets this manager so it can act on the
                            // manager's state when the ad's full-screen content changes.
                            appOpenAd.setContentCallback(new com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AppOpenContentCallback(AppOpenManager.this));
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        }
                    };


            // With no stored key_id_app_open, no request is made.
            String appOpenId = preferenceStore.prefs.getString("key_id_app_open", "");

            if (appOpenId != null && !appOpenId.isEmpty()) {
                AdRequestParams.Builder builder = new AdRequestParams.Builder();
                AdRequestParams request = new AdRequestParams(builder);
                OpenAd.load(application, appOpenId, request, 1, loadCallback);
            }
        }


        public boolean isAdAvailable() {
            // 3600000 ms is one hour, so an ad loaded at time t stays available while now - t <
            // 14,400,000 ms, which is four hours.
            return appOpenAd != null && (new Date().getTime() - loadTime < (3600000 * 4));
        }

        @Override
        public void onActivityCreated(
                @NonNull Activity activity, @NonNull Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(
                @NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            currentActivity = null;
        }

        /**
         * LifecycleObserver method that shows the app open ad when the app moves to foreground.
         */
        @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
        public void onStart() {
            // No app-open ad is shown or fetched while the launcher or the option screen is the
            // current activity.
            if (currentActivity instanceof LauncherActivity || currentActivity instanceof Act_Option) {

            } else {
                // Shows the loaded ad only when none is marked as showing and the ad is under four
                // hours old; otherwise it fetches, and fetchAd returns early if a valid ad is
                // already held.
                if (!isAdShowing && isAdAvailable()) {
                    appOpenAd.show(currentActivity);
                } else {
                    fetchAd();
                }
            }

        }
    }

    /**
     * AdMob Ad Helper
     */
    public static class AdHelper {

        /**
         * Static flag that the constructor resets to false. While it is true, loadInterstitial
         * skips preloading and goes straight to showInterstitial.
         */
        public static boolean firstRun = false;
        /**
         * Ad from loadInterstitial. While it is non-null, later loadInterstitial calls finish at
         * once without loading.
         */
        public InterstitialUnit preloadedAd;
        /**
         * This instance field, not the outer static interstitialAd, is the one showInterstitial's
         * callbacks assign.
         */
        public InterstitialUnit interstitialAd;
        public LoadingDialog loadingDialog = null;
        /**
         * Set by a failed preload so that the next showInterstitial call skips the counter and the
         * preference gates; cleared before the ad id is read.
         */
        public boolean forceShow = false;

        /**
         * Also creates appConfig and preferenceStore if they are null, so an AdHelper should exist
         * before any method here that reads preferences.
         */
        public AdHelper(Context context) {
            firstRun = false;

            if (appConfig == null)
                appConfig = new AppConfig();

            if (preferenceStore == null)
                preferenceStore = new PreferenceStore(context);
        }

        /**
         * Populate Native Ad
         *
         * @param nativeAd       Base Native Ad
         * @param nativeAdView   Native Ad View
         */
        public static void populateNativeAd(NativeAdModel nativeAd, NativeAdView nativeAdView) {
            // Asset views are bound by id first so the getters below return them. Price and store
            // are bound only if their views exist, and each asset is then read from the delegate,
            // with a RemoteException logged and treated as null.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.media_view));

            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.primary));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.secondary));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.cta));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.icon));
            if (nativeAdView.findViewById(R.id.tertiary) != null)
                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.tertiary));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.rating_bar));
            if (nativeAdView.findViewById(R.id.button) != null)
                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.button));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.approximate));

            String headline = null;
            try {
                headline = ((RemoteNativeAd) nativeAd).delegate.getHeadline();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            ((TextView) nativeAdView.getHeadlineView()).setText(headline);
            if (nativeAdView.getMediaView() != null) {
                MediaView mediaView = nativeAdView.getMediaView();
                RemoteNativeAd remoteAd = ((RemoteNativeAd) nativeAd);
                MediaContentWrapper mediaContent = null;
                try {
                    if (remoteAd.delegate.getMediaContent() != null) {
                        mediaContent = new MediaContentWrapper(remoteAd.delegate.getMediaContent());
                    }
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                // The media view receives null when the delegate has no media content or the read
                // failed.
                mediaView.setMediaContent(mediaContent);
            }

            String body = null;
            try {
                body = ((RemoteNativeAd) nativeAd).delegate.getBody();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            // The first body read decides visibility and the second supplies the text. Body, call
            // to action, rating and advertiser use INVISIBLE and keep their layout space; icon,
            // price and store use GONE.
            if (body == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);

            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                String bodyText = null;
                try {
                    bodyText = ((RemoteNativeAd) nativeAd).delegate.getBody();
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                ((TextView) nativeAdView.getBodyView()).setText(bodyText);
            }

            String cta = null;
            try {
                cta = ((RemoteNativeAd) nativeAd).delegate.getCallToAction();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            if (cta == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);

            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                String ctaText = null;
                try {
                    ctaText = ((RemoteNativeAd) nativeAd).delegate.getCallToAction();
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                ((Button) nativeAdView.getCallToActionView())
                        .setText(ctaText);
            }


            // The icon comes from the ad's icon field, not from the delegate.
            if (((RemoteNativeAd) nativeAd).icon == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView())
                        .setImageDrawable(((RemoteNativeAd) nativeAd).icon.drawable);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            // Price is hidden first and shown only when the delegate returns a value, so a reused
            // view does not keep earlier text.
            if (nativeAdView.getPriceView() != null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
                String price = null;
                try {
                    price = ((RemoteNativeAd) nativeAd).delegate.getPrice();
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                if (price != null) {
                    ((TextView) nativeAdView.getPriceView()).setText(price);
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                }
            }


            // Store text follows the same hide-then-show rule as price.
            if (nativeAdView.getStoreView() != null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
                String store = null;
                try {
                    store = ((RemoteNativeAd) nativeAd).delegate.getStore();
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                if (store != null) {
                    ((TextView) nativeAdView.getStoreView()).setText(store);
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                }
            }

            // The star rating is read from the ad itself; a null rating hides the rating bar.
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            String info = null;
            try {
                info = ((RemoteNativeAd) nativeAd).delegate.getAdvertiser();
            } catch (RemoteException e) {
                AdsLog.logError("", e);
            }
            // As with the body, the first advertiser read picks visibility and the second supplies
            // the text.
            if (info == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                String advertiser = null;
                try {
                    advertiser = ((RemoteNativeAd) nativeAd).delegate.getAdvertiser();
                } catch (RemoteException e) {
                    AdsLog.logError("", e);
                }
                ((TextView) nativeAdView.getAdvertiserView()).setText(advertiser);
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // The ad is registered last, after every asset view has been assigned and filled.
            nativeAdView.setNativeAd(nativeAd);
        }


        /**
         * Load Native Ad
         *
         * @param activity Calling Activity
         */
        public void loadNative(AppCompatActivity activity) {
            // The activity's layout must contain native_ad_container. It is hidden when no native
            // id is stored and emptied when loading fails.
            ViewGroup adFrame = activity.findViewById(R.id.native_ad_container);

            String nativeAdId = preferenceStore.prefs.getString("key_id_native", "");
            if (nativeAdId != null && !nativeAdId.isEmpty()) {
                AdsClientFactory clientFactory = AdsClientHolder.instance.clientFactory;
                // The loader builder is set up in separate steps, each catching its own
                // RemoteException and only logging, so one failed step does not stop the rest.
                x5 builder = (x5) new AdLoaderBuilderTask(
                        clientFactory,
                        activity,
                        nativeAdId,
                        new cb()
                ).create(activity, false);

                // The listener receives the activity and the frame in which to place the loaded
                // ad.
                NativeAdLoadedListener listener = new NativeAdLoadedListener(activity, adFrame);
                try {
                    builder.Z0(new NativeAdLoadedListenerWrapper(listener));
                } catch (RemoteException e) {
                    AdsLog.logWarning("Failed to add google native ad listener", e);
                }
                AdEventListener adListener = new AdEventListener() {
                    @Override
                    public void onAdFailed(com.google.android.gms.ads.LoadAdError adError) {
                        // On a failed load the frame is emptied so no earlier ad stays visible.
                        adFrame.removeAllViews();
                    }
                };
                try {
                    builder.i1(new AdListenerWrapper(adListener));
                } catch (RemoteException e) {
                    AdsLog.logWarning("Failed to set AdListener.", e);
                }

                NativeAdOptionsParcel videoOptions = new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0);
                try {
                    builder.H1(videoOptions);
                } catch (RemoteException e) {
                    AdsLog.logWarning("Failed to specify native ad options", e);
                }

                NativeLoaderHandle adLoader;
                try {
                    adLoader = new NativeLoaderHandle(activity, builder.b(), RequestMapper.INSTANCE);
                } catch (RemoteException e) {
                    AdsLog.logError("Failed to build AdLoader.", e);
                    // If building throws, a fallback handle is made so the load call below still
                    // has a loader; any error from it is logged.
                    adLoader = new NativeLoaderHandle(activity, new p7(new q7()), RequestMapper.INSTANCE);
                }

                AdRequestOptions adBuilder = new AdRequestOptions();
                adBuilder.testDevices.add("YOUR_TEST_DEVICE_ID");
                AdRequestData request = new AdRequestData(adBuilder);
                try {
                    adLoader.loader.v0(adLoader.requestMapper.map(adLoader.context, request), 1);
                } catch (RemoteException e) {
                    AdsLog.logError("Failed to load ads.", e);
                }
            } else {
                adFrame.setVisibility(View.GONE);
            }
        }


        /**
         * Every path either calls callback.onFinish directly or hands the callback to
         * showInterstitial, so the caller's next step depends on that callback being run.
         */
        public void showAd(AppCompatActivity activity, AdsManager.AdCallback callback) {
            int playVideo = preferenceStore.prefs.getInt("key_playVideo", appConfig.playVideo);
            if (playVideo == 0) {
                callback.onFinish();
                return;
            }

            int allowBack = preferenceStore.prefs.getInt("key_allow_back", appConfig.allowBack);
            // key_allow_back must be 1 for an ad to show. The default appConfig.allowBack is 0, so
            // without a stored pref this always finishes without an ad.
            if (allowBack == 1) {
                showInterstitial(activity, callback);
            } else {
                callback.onFinish();
            }

        }

        /**
         * Unless forceShow is set, counts the call and lets it through only when playVideo is on,
         * the interval N from key_id_showicon is non-zero and the counter is a multiple of N.
         * Every rejected call finishes the callback at once.
         */
        public void showInterstitial(AppCompatActivity activity, AdsManager.AdCallback callback) {

            if (!forceShow) {

                // The counter advances even when a later gate rejects the call.
                interstitialCounter++;


                int playVideo = preferenceStore.prefs.getInt("key_playVideo", appConfig.playVideo);
                if (playVideo == 0) {
                    callback.onFinish();
                    return;
                }

                int showInterstitialCount = preferenceStore.prefs.getInt("key_id_showicon", appConfig.showIcon);
                // An interval of 0 turns interstitials off and also keeps the modulo below from
                // dividing by zero.
                if (showInterstitialCount == 0) {
                    callback.onFinish();
                    return;
                }

                // With N = 3 and the counter at 0 or 3, the remainder is 0 and the ad loads; at 1
                // or 2 the call finishes without an ad.
                boolean showad = interstitialCounter % showInterstitialCount == 0;
                if (!showad) {
                    callback.onFinish();
                    return;
                }
            }

            // Cleared here so that a forced call bypasses the gates only once.
            forceShow = false;
            String Id = preferenceStore.prefs.getString("key_id_interstitial", "");
            if (Id != null && !Id.isEmpty()) {
                // The loading dialog cannot be dismissed by the user. It is dismissed here only on
                // failure; on success the content callback receives this helper and the callback.
                loadingDialog = new LoadingDialog(activity, DefaultLoadingStyle.INSTANCE);
                loadingDialog.show();

                AdRequestParams.Builder builder = new AdRequestParams.Builder();
                AdRequestParams adRequest = new AdRequestParams(builder);

                // The load uses the application context, while showing needs the activity.
                InterstitialUnit.load(activity.getApplicationContext(), Id, adRequest, new InterstitialLoadCallback() {
                    @Override
                    public void onFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        interstitialAd = null;
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                        if (callback != null) {
                            callback.onFinish();
                        }
                    }

                    @Override
                    public void onLoaded(Object interstitial) {
                        interstitialAd = (InterstitialUnit) interstitial;
                        interstitialAd.setContentCallback(new com.renletor.beautyplus.selfiecamera.beautycamera.helpers.InterstitialContentCallback(AdHelper.this, callback));
                        interstitialAd.show(activity);

                    }
                });
            } else {
                // An empty interstitial id finishes the callback with no ad.
                callback.onFinish();
            }
        }

        /**
         * Load AdMob Interstitial Ad
         *
         * @param activity Calling Activity
         * @param Id_Ads   Interstitial Ad Unit Id
         * @param callback Interstitial Ad Callback
         */
        public final void loadInterstitial(AppCompatActivity activity, String Id_Ads, boolean check, AdsManager.AdCallback callback) {
            // The check argument is not read; firstRun alone picks between showing directly and
            // preloading.
            if (firstRun) {
                preloadedAd = null;
                showInterstitial(activity, callback);
            } else {
                if (preloadedAd != null) {
                    callback.onFinish();
                } else {
                    // Like showInterstitial, playVideo 0 finishes at once, but no counter is
                    // involved.
                    int playVideo = preferenceStore.prefs.getInt("key_playVideo", appConfig.playVideo);
                    if (playVideo == 0) {
                        callback.onFinish();
                        return;
                    }

                    if (Id_Ads == null || Id_Ads.isEmpty()) {
                        callback.onFinish();
                        return;
                    }

                    loadingDialog = new LoadingDialog(activity, DefaultLoadingStyle.INSTANCE);
                    loadingDialog.show();

                    AdRequestParams.Builder builder = new AdRequestParams.Builder();
                    AdRequestParams adRequest = new AdRequestParams(builder);

                    InterstitialUnit.load(activity, Id_Ads, adRequest, new InterstitialLoadCallback() {
                        @Override
                        public void onFailedToLoad(@NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                            preloadedAd = null;
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            // On failure, forceShow makes showInterstitial load
                            // key_id_interstitial without the counter and gates, and the same
                            // callback is finished through that path.
                            forceShow = true;
                            showInterstitial(activity, callback);
                        }

                        @Override
                        public void onLoaded(Object interstitial) {
                            preloadedAd = (InterstitialUnit) interstitial;
                            // The content callback receives this helper and the caller's callback,
                            // so control returns to the caller from there once the preloaded ad is
                            // done.
                            preloadedAd.setContentCallback(new com.renletor.beautyplus.selfiecamera.beautycamera.helpers.PreloadContentCallback(AdHelper.this, callback));
                            preloadedAd.show(activity);

                        }
                    });


                }
            }
        }

    }

    /**
     * Loading Dialog
     */
    public static class LoadingDialog extends Dialog {

        public interface Style {
        }

        public LoadingDialog(@NonNull Context context, Style style) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Eight radii give each of the four corners an x and y radius of 15 px, for a dark
            // rounded box.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{15, 15, 15, 15, 15, 15, 15, 15}, null, null));
            Paint paint = shapeDrawable.getPaint();
            paint.setColor(Color.parseColor("#292929"));

            RelativeLayout main = new RelativeLayout(getContext());
            // A fixed 230 by 230 px box centred in the dialog holds the spinner and label.
            RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(230, 230);
            mainParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            main.setBackground(shapeDrawable);

            LinearLayout linearLayout = new LinearLayout(getContext());
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            linearLayout.setPadding(20, 20, 20, 20);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            ProgressBar progressBar = new ProgressBar(getContext());
            // The spinner is 32 by 32 px, tinted white and centred horizontally above the label.
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(32, 32);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            progressParams.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout.addView(progressBar, progressParams);

            AppCompatTextView appCompatTextView = new AppCompatTextView(getContext(), null);

            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.gravity = Gravity.CENTER_HORIZONTAL;
            appCompatTextView.setText("Loading Ad..");

            appCompatTextView.setPadding(0, 10, 0, 0);
            appCompatTextView.setTextColor(Color.WHITE);
            appCompatTextView.setGravity(4);
            appCompatTextView.setTextSize(11);
            appCompatTextView.setTypeface(Typeface.DEFAULT_BOLD);

            linearLayout.addView(appCompatTextView, textParams);

            main.addView(linearLayout, linearParams);

            setContentView(main, mainParams);

            // A transparent window background leaves only the rounded box visible.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // The user cannot close the dialog by touch or back, so the code that shows it must
            // dismiss it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }

    /**
     * Firebase Messaging Service
     */
    public static class MyFirebaseMessagingService extends FirebaseMessagingService {

        @Override
        public void onMessageReceived(PushMessage remoteMessage) {
            // Collect the plain string extras of the message as its data map.
            if (remoteMessage.data == null) {
                Bundle bundle = remoteMessage.bundle;
                CompactMap<String, String> data = new CompactMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String) {
                        String stringValue = (String) value;
                        // Reserved keys are left out. For example, extras {google.sent_time, from,
                        // title:"Hi"} give a data map of {title:"Hi"}, and values that are not
                        // strings are skipped.
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                                && !key.equals("message_type") && !key.equals("collapse_key")) {
                            data.put(key, stringValue);
                        }
                    }
                }
                // The built map is stored on the message, so later reads of data reuse it.
                remoteMessage.data = data;
            }
            // Any message with data enqueues one MyWorker job.
            if (remoteMessage.data.size() > 0) {

                OneTimeWork workRequest =
                        new OneTimeWork.Builder(MyWorker.class)
                                .build();

                WorkScheduler workManager = WorkScheduler.getInstance(getApplicationContext());
                List workRequests = Collections.singletonList(workRequest);
                // The list from singletonList always has one element, so this check passes.
                if (workRequests.isEmpty()) {
                    throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
                }
                new WorkChain(workManager, workRequests).enqueue();
            }


            // The notification is posted independently of the data handling above, whenever the
            // message carries a notification body.
            if (remoteMessage.getNotification() != null) {
                String message = remoteMessage.getNotification().body;

                Intent intent = new Intent(this, LauncherActivity.class);
                // These flags make a tap start LauncherActivity in a fresh task with the previous
                // activities cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Request code 0 with FLAG_IMMUTABLE gives one fixed PendingIntent for every
                // notification.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* request code */,
                        intent, PendingIntent.FLAG_IMMUTABLE);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                String channelId = "appNotificationChannel";

                NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
                notificationBuilder.setTicker(this.getString(R.string.app_name));
                // when is first set to 0 and then replaced below with the current time.
                notificationBuilder.notification.when = 0;
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setContentTitle(message);
                notificationBuilder.setContentText(message);
                notificationBuilder.contentIntent = pendingIntent;
                notificationBuilder.setSound(defaultSoundUri);

                ExpandedTextStyle bigTextStyle = new ExpandedTextStyle();
                bigTextStyle.bigText(message);

                notificationBuilder.setStyle(bigTextStyle);

                String date2 = String.valueOf(System.currentTimeMillis());

                // dv becomes the current time in milliseconds and stays 0 only if the parse
                // throws.
                long dv = 0;
                try {
                    Date df = new Date(Long.parseLong(date2));
                    dv = df.getTime();
                } catch (Exception e) {
                }

                notificationBuilder.notification.when = dv;
                notificationBuilder.notification.icon = 2131558401;
                notificationBuilder.priority = Notification.PRIORITY_DEFAULT;

                NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);
                // The channel is created on each message with the same id before the notification
                // is built.
                notificationManager.mNotificationManager.createNotificationChannel(new android.app.NotificationChannel(channelId, getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT));

                Notification notification2 = notificationBuilder.build();

                Bundle extras = notification2.extras;
                // The useSideChannel extra picks between side-channel delivery and a direct
                // notify.
                boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");

                if (useSideChannel) {
                    NotificationManagerCompat.NotifyTask sideChannelNotification = new NotificationManagerCompat.NotifyTask(
                            getPackageName(),
                            0,
                            null,
                            notification2);
                    // The side-channel manager is created lazily under the shared lock so only one
                    // is made, and the message is posted to its handler.
                    synchronized (NotificationManagerCompat.sLock) {
                        if (NotificationManagerCompat.sSideChannelManager == null) {
                            NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(getApplicationContext());
                        }
                        NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, sideChannelNotification).sendToTarget();
                    }
                    notificationManager.mNotificationManager.cancel(null, 0);
                } else {
                    // A null tag and id 0 mean each new message replaces the notification shown
                    // before it.
                    notificationManager.mNotificationManager.notify(null, 0, notification2);
                }

            }

        }

        @Override
        public void onNewToken(String token) {
        }
    }

    /**
     * Firebase Message Worker
     */
    public static class MyWorker extends Worker {

        public MyWorker(
                @NonNull Context context,
                @NonNull WorkerParameters params) {
            super(context, params);
        }

        /**
         * Returns success at once; the job does no work.
         */
        @Override
        public androidx.work.ListenableWorker.Result doWork() {
            return new androidx.work.ListenableWorker.Result.Success();
        }
    }

    /**
     * Update Checker
     * Asks the user to update when a newer app version is required.
     */
    public static class UpdateChecker {

        /**
         * Set by openStartScreen from the "pkg" field of the stored message.
         */
        public static String packageName = "";

        /**
         * Returns true when the app may continue, and false after showing a blocking dialog. Needs
         * preferenceStore and appConfig to be set.
         */
        public static boolean checkVersion(AppCompatActivity activity) {
            int ver = preferenceStore.prefs.getInt("key_app_version_code", appConfig.versionCode);
            // The built-in code is 6, so a stored key_app_version_code of 7 shows the dialog,
            // while 6 or a missing value (appConfig.versionCode is 6) returns true.
            if (ver > 6) {

                AlertDialog dialog = new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_Dialog)
                        .setTitle("Update Your App")
                        .setMessage("New App Version is Available on Play Store, Please Update to access this app.")
                        .setCancelable(false)
                        .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                String url = "https://play.google.com/store/apps/details?id=com.renletor.beautyplus.selfiecamera.beautycamera";

                                // The view intent opens this app's store page; without an app to
                                // handle it, a toast is shown instead.
                                Uri marketUri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
                                try {
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                                }
                                // Runs after either outcome, closing every activity in the task so
                                // the user cannot go back into the app.
                                activity.finishAffinity();

                            }
                        })
                        .setNegativeButton("Exit", new ExitClickListener(activity))
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

                return false;
            }

            return true;
        }
    }


    /**
     * AdMob Shared Preference
     * This class is used to store data in Preference.
     */
    public static class PreferenceStore {
        /**
         * Every preference key read in this file comes from this one private store, named after
         * the app_name string.
         */
        public final SharedPreferences prefs;

        public PreferenceStore(Context context) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        }
    }

    public interface AdCallback {
        /**
         * When finish or error occurs.
         */
        void onFinish();
    }


    /**
     * Ad Target
     */
    public interface AdTarget {
    }

    /**
     * AdMob Ad Config
     */
    public static class AppConfig implements Serializable {

        public String adMobAppOpen = "",
                adMobSplash = "",
                adMobSplashAppOpen = "",
                adMobStart = "",
                adMobStartFirst = "",
                adMobInter = "",
                adMobBanner = "",
                adMobNative = "";

        public String msg = "";
        public String policy = "";
        public String devName = "";

        public boolean isSplashOpen = true;
        /**
         * Fallback for key_app_version_code. It equals the threshold of 6 in checkVersion, so the
         * check passes when nothing is stored.
         */
        public int versionCode = 6;

        /**
         * Default interval N for key_id_showicon, so without a stored value every third counted
         * interstitial call can show an ad.
         */
        public int showIcon = 3;
        /**
         * Fallback for key_playVideo in AdHelper; 0 skips every interstitial path.
         */
        public int playVideo = 1;
        public int allowBack = 0;

        public boolean showStart = true;
        public boolean showStartA = false;
    }

}
