/*
 * Shows the quiz score and puts interstitial ads in front of the review screen. initViews reads
 * the question list from the intent, the ad interval from preferences and the shared Constant
 * counters, and loads a banner when ads are on. onClick counts taps and, on every adInterval-th
 * tap, shows an interstitial and sets reviewPending, so that onAdDismissed opens ReviewActivity
 * once the ad closes. Every ad step first checks the "removeads" preference.
 */
package com.ralnefen.englishdictionary.activities.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.BaseActivity;
import com.ralnefen.englishdictionary.activities.MyApp;
import com.ralnefen.englishdictionary.ads.ExpnadableBanner;
import com.ralnefen.englishdictionary.ads.GoogleAds;
import com.ralnefen.englishdictionary.helper.CircularProgressIndicator2;
import com.ralnefen.englishdictionary.helper.Constant;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.interfaces.BannerCloseListener;
import com.ralnefen.englishdictionary.interfaces.InterstitialAdListener;

import java.util.ArrayList;

public class QuizResultActivity extends BaseActivity implements InterstitialAdListener, BannerCloseListener {
    public TextView correctText;
    public TextView wrongText;
    public CircularProgressIndicator2 progressIndicator;
    /**
     * Only clickCount starts at 1; adInterval stays 0 until initViews reads it.
     */
    public long adInterval,clickCount = 1;
    public ExpnadableBanner banner;
    public LinearLayout bannerContainer;
    /**
     * Set when an interstitial is shown in place of the review, and cleared when that ad is
     * dismissed.
     */
    public boolean reviewPending = false;
    public ArrayList questionList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_quiz_result;
    }

    @Override
    public final void onBannerClosed() {
        boolean removeAds = SharedPref.getInstance(this).getBoolean("removeads", false);
        // Reloads the banner after the user closes it, unless ads are removed or banners are
        // turned off.
        if (!removeAds && Constants.bannerEnabled) {
            banner.loadBanner();
        }
    }
    @Override
    public final void onAdShown(){

    }
    @Override
    public final void onAdDismissed(){
        // Clearing the flag first means a later dismissal does not open the review again.
        if (reviewPending) {
            reviewPending = false;
            openReview();
        }
    }
    @Override
    public final void onAdLoaded(){}

    @Override
    public final void initAds() {
        googleAds = new GoogleAds(this, this);
        boolean removeAds = SharedPref.getInstance(this).getBoolean("removeads", false);
        if (!removeAds) {
            // With ads removed, the GoogleAds object is still built but gets no ad unit or
            // listener.
            googleAds.adUnitId = Constants.interstitialAdId;
            googleAds.listener = this;
        }
    }

    public void OnbackClick(View view) {
        finish();
    }

    @Override
    public final void onBannerHidden() {
        boolean removeAds = SharedPref.getInstance(this).getBoolean("removeads", false);
        if (!removeAds && Constants.bannerEnabled) {
            banner.hideBanner();
        }
    }

    @Override
    public final void initViews() {
        try {
            if(getIntent().getExtras() != null){
                // Replaces the empty default list only when extras exist; the same list is handed
                // on to ReviewActivity.
                questionList = (ArrayList) getIntent().getSerializableExtra("questionlist");
            }
            adInterval = SharedPref.getInstance(this).getInt(2, "madcount");
            MyApp.instance.currentActivity = this;
            this.correctText = findViewById(R.id.txt_correct);
            this.wrongText = findViewById(R.id.txt_wrong);
            this.progressIndicator = findViewById(R.id.progressIndicator);
            this.progressIndicator.initProgress();
            this.correctText.setText("" + Constant.correctCount);
            this.wrongText.setText("" + Constant.wrongCount);
            // The float cast keeps the fraction: 7 correct gives 7/10*100 = 70.0 rather than 0
            // from integer division.
            this.progressIndicator.setCurrentProgress((float) Constant.correctCount / 10 * 100);
            bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
            boolean removeAds = SharedPref.getInstance(this).getBoolean("removeads", false);
            if (!removeAds) {
                if (Constants.bannerEnabled) {
                    banner = new ExpnadableBanner(bannerContainer, this);
                    banner.loadBanner();
                }
            }
        } catch (Exception e){}
    }

    public final void openReview() {
        startActivity(new Intent(this, ReviewActivity.class)
                .putExtra("questionlist", questionList));
    }

    public void onClick(View view) {
        boolean removeAds = SharedPref.getInstance(context).getBoolean("removeads", false);
        if (removeAds) {
            openReview();
        } else {
            // With adInterval 3, taps 1 and 2 open the review directly and tap 3 shows the ad
            // first.
            if (clickCount % adInterval == 0) {
                reviewPending = true;
                googleAds.showInterstitial();
            } else {
                openReview();
            }
        }
        // Counted on every tap, including when ads are removed.
        clickCount++;
    }
    @Override
    public final void onResume() {
        super.onResume();
        if( !SharedPref.getInstance(context).getBoolean("removeads", false) ) {
            GoogleAds googleAds = this.googleAds;
            // Loads a new interstitial on return only when none is held.
            if( googleAds != null && googleAds.interstitialAd == null ) {
                googleAds.loadInterstitial();
            }
        }
    }
}
