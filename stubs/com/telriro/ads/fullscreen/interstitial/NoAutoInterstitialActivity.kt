// Stand-in for the helper SDK's marker (see premiumhelper/PremiumHelper.kt): a screen that gets no
// automatic interstitial (there are none here).
package com.telriro.ads.fullscreen.interstitial

interface NoAutoInterstitialActivity
