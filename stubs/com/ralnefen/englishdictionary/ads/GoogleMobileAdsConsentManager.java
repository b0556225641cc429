// Stand-in for the app's consent wrapper over Google's User Messaging Platform (not served, and a
// part of the ad services that are not rebuilt here). No consent form is shown; ad requests are
// allowed, and the ads stand-in fills none of them.
package com.ralnefen.englishdictionary.ads;

import android.content.Context;

public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return true;
    }
}
