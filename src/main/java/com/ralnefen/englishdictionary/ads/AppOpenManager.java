/*
 * Shows an app-open ad each time the app process comes to the foreground, unless ads were bought
 * off, the splash screen is current, or the Constants flags turn it off. The constructor
 * subscribes to activity callbacks, which keep currentActivity up to date, and to the process
 * lifecycle, whose ON_START drives onStart. loadAd fetches an ad asynchronously into appOpenAd
 * through AdLoadCallback, and onStart shows it with an AdContentCallback attached. That callback
 * sets the static isShowingAd flag, clears appOpenAd and calls setBannerVisibility, which hides
 * the current screen's own ad views while the full-screen ad is up and restores them afterwards.
 */
package com.ralnefen.englishdictionary.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.MyApp;
import com.ralnefen.englishdictionary.fragments.IndexFragment;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.interfaces.BannerCloseListener;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Notified only for screens other than the four that setBannerVisibility handles by name;
     * while null, those screens get no notice.
     */
    public BannerCloseListener bannerCloseListener = null;

    /**
     * Null when no ad is held; set by AdLoadCallback on load and cleared by AdContentCallback once
     * the ad is dismissed or fails to show.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so it is shared with AdContentCallback; it stays true from
     * onAdShowedFullScreenContent until dismissal or failure.
     */
    public static boolean isShowingAd = false;
    public final MyApp app;
    /**
     * The most recently started activity; onStart and setBannerVisibility both act on it.
     */
    public  Activity currentActivity;
    /**
     * Checked before every ad request, so loading waits until consent allows it.
     */
    public final GoogleMobileAdsConsentManager consentManager;


    /**
     * Both registrations happen here, so from construction on this instance tracks started
     * activities and receives process ON_START events.
     */
    public AppOpenManager(MyApp app) {
        this.app = app;
        this.app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        consentManager = GoogleMobileAdsConsentManager.getInstance(app);

    }

    /**
     * Returns without a request when an ad is already held or consent forbids one; otherwise the
     * ad arrives later through the new AdLoadCallback, not as a return value.
     */
    public void loadAd() {
        if(appOpenAd!=null){}else{
            if (consentManager.canRequestAds()) {
                loadCallback =
                        new AdLoadCallback(this);
                AdRequest request = new AdRequest.Builder().build();
                // The ad unit ID is read from SharedPref under "adidAppOpen", and the literal
                // default is used when that key is unset.
                AppOpenAd.load(app, SharedPref.getInstance(app).getString("adidAppOpen", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"), request, loadCallback);
            }
        }

    }


    /**
     * Fires when the whole process comes to the foreground, not on each activity switch, and uses
     * the currentActivity that onActivityStarted recorded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        SharedPref sharedPref= SharedPref.getInstance(app.getApplicationContext());
        boolean appisPurchased= sharedPref.getBoolean("removeads",false);
        if(appisPurchased){}
        else{
            if(currentActivity.getLocalClassName().equals("activities.SplashActivity")){}
            else{
                if (Constants.appOpenAdEnabled) {
                    if (Constants.appOpenSuppressed) {
                    } else {
                        // Example: on the first foreground no ad is held, so loadAd runs; on the
                        // next foreground the loaded ad is shown. If an ad is already showing,
                        // loadAd is called instead and returns at once while appOpenAd is still
                        // set.
                        if (!isShowingAd && appOpenAd != null) {
                            AdContentCallback fullScreenContentCallback = new AdContentCallback(this);
                            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                            appOpenAd.show(currentActivity);
                        } else {
                            loadAd();
                        }
                    }
                }
            }

        }

    }


    // i == 0 shows the ad views of the current screen again, any other value hides them
    public static void setBannerVisibility(AppOpenManager appOpenManager, int i) {
        Log.e("openpoos",""+i);
        Log.e("openpoos",""+appOpenManager.currentActivity.getLocalClassName());
        // When adsEnabled is false the call changes nothing. Any exception from finding or
        // changing views is caught and ignored.
        if(Constants.adsEnabled){
            try{
                // Restore branch: for the index screen it shows either the native or the banner
                // container, chosen by indexNativeAd, and always hides the other.
                if(i==0){
                    // Screens are matched by local class name, the class name relative to the app
                    // package, so renaming or moving one of these activities drops it into the
                    // listener branch.
                    if(appOpenManager.currentActivity.getLocalClassName().equals("activities.IndexActivity")){
                        if(Constants.indexAdEnabled){
                            if(Constants.indexNativeAd){
                                IndexFragment.nativeAdContainer.setVisibility(View.VISIBLE);
                                IndexFragment.bannerAdContainer.setVisibility(View.GONE);
                            }else{
                                IndexFragment.nativeAdContainer.setVisibility(View.GONE);
                                IndexFragment.bannerAdContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.TranslatorActivity")){
                        // On the translator screen the more-apps view takes precedence; the native
                        // or banner views are used only when translatorMoreAppsAd is false.
                        if(Constants.translatorMoreAppsAd){
                            appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.VISIBLE);
                        }else if(Constants.translatorAdEnabled){
                            if(Constants.translatorNativeAd){
                                appOpenManager.currentActivity.findViewById(R.id.me_native_ad).setVisibility(View.VISIBLE);
                                appOpenManager.currentActivity.findViewById(R.id.me_banner_ad).setVisibility(View.GONE);

                            }else{
                                appOpenManager.currentActivity.findViewById(R.id.me_native_ad).setVisibility(View.GONE);
                                appOpenManager.currentActivity.findViewById(R.id.me_banner_ad).setVisibility(View.VISIBLE);
                            }
                        }
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.geoquiz.CapitalQuizActivity")){
                        appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.VISIBLE);
                        appOpenManager.currentActivity.findViewById(R.id.quiz_native_ad).setVisibility(View.VISIBLE);
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.quiz.PlayQuizActivity")){
                        appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.VISIBLE);
                        appOpenManager.currentActivity.findViewById(R.id.quiz_native_ad).setVisibility(View.VISIBLE);
                    }else{
                        // Any other screen handles its own ads through the listener's
                        // onBannerClosed.
                        if(appOpenManager.bannerCloseListener!=null){
                            appOpenManager.bannerCloseListener.onBannerClosed();
                        }
                    }
                }else{
                    // Hide branch: any nonzero i hides every ad view the matching screen shows,
                    // whatever the native-or-banner choice.
                    if(appOpenManager.currentActivity.getLocalClassName().equals("activities.IndexActivity")){
                        if(Constants.indexAdEnabled){
                            IndexFragment.nativeAdContainer.setVisibility(View.GONE);
                            IndexFragment.bannerAdContainer.setVisibility(View.GONE);
                        }
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.TranslatorActivity")){
                        if(Constants.translatorMoreAppsAd){
                            appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.GONE);
                        }else if(Constants.translatorAdEnabled){
                            appOpenManager.currentActivity.findViewById(R.id.me_native_ad).setVisibility(View.GONE);
                            appOpenManager.currentActivity.findViewById(R.id.me_banner_ad).setVisibility(View.GONE);
                        }
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.geoquiz.CapitalQuizActivity")){
                        appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.GONE);
                        appOpenManager.currentActivity.findViewById(R.id.quiz_native_ad).setVisibility(View.GONE);
                    }else if(appOpenManager.currentActivity.getLocalClassName().equals("activities.quiz.PlayQuizActivity")){
                        appOpenManager.currentActivity.findViewById(R.id.idMoreapps2Nativead).setVisibility(View.GONE);
                        appOpenManager.currentActivity.findViewById(R.id.quiz_native_ad).setVisibility(View.GONE);
                    }else{
                        if(appOpenManager.bannerCloseListener!=null){
                            appOpenManager.bannerCloseListener.onBannerHidden();
                        }
                    }
                }
            }catch (Exception e){}
        }
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are not recorded, so the ad callbacks
        // keep acting on the screen that was current before the ad.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
