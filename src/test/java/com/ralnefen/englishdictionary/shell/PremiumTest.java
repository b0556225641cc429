/*
 * Checks the paid-access shell around IndexActivity. The drawer and toolbar entries open
 * RelaunchActivity with their own source tag, and closing the paywall leaves PhUtils.isPremium
 * false. After the call with true and KEY_PREMIUM, the no-ads drawer item is hidden. The old
 * SubscriptionActivity sells nothing, and ads with no fill stay out of view. main builds
 * IndexActivity and drains the main looper, so work posted during setup has already run when a
 * test asserts.
 */
package com.ralnefen.englishdictionary.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralnefen.englishdictionary.FavrtActivity;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.activities.MyApp;
import com.ralnefen.englishdictionary.activities.SubscriptionActivity;
import com.ralnefen.englishdictionary.ads.AppOpenManager;
import com.ralnefen.englishdictionary.activities.TermserviceActivity;
import com.ralnefen.englishdictionary.billing.BillingProcessor;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.activities.IndexActivity;
import com.ralnefen.englishdictionary.utils.PhUtils;
import com.telriro.premium.relaunch.RelaunchActivity;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PremiumTest {

    @Before
    public void freshPreferences() {
        // SharedPref caches the first Application's preferences in a static.
        SharedPref.instance = null;
    }

    private static IndexActivity main() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Checks the target and source of the intent, then actually launches RelaunchActivity from it
     * and presses its close button. The button is found as the last child of the content view's
     * first child. A layout that put something else last would make the cast fail.
     */
    private static void assertPaywallReturnsUnpaid(Intent paywall, String source) {
        assertEquals(RelaunchActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals(source, paywall.getStringExtra("source"));
        RelaunchActivity relaunch = Robolectric.buildActivity(RelaunchActivity.class, paywall).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) relaunch.findViewById(android.R.id.content)).getChildAt(0);
        Button close = (Button) root.getChildAt(root.getChildCount() - 1);
        close.performClick();
        assertTrue(relaunch.isFinishing());
        assertFalse(PhUtils.isPremium());
    }

    @Test
    public void paywallEntriesOpenThePaywallAndLeaveTheUserUnpaid() {
        IndexActivity index = main();
        index.navigationView.getMenu().performIdentifierAction(R.id.no_ads, 0);
        assertPaywallReturnsUnpaid(shadowOf(index).getNextStartedActivity(), "nav_noads");

        // The toolbar entry goes through onOptionsItemSelected with a RoboMenuItem and passes
        // "removeads_toolbar", while the drawer entry passes "nav_noads".
        index.onOptionsItemSelected(new RoboMenuItem(R.id.no_ads_toolbar));
        assertPaywallReturnsUnpaid(shadowOf(index).getNextStartedActivity(), "removeads_toolbar");
    }

    @Test
    public void aTestSetPaidUserIsLetThrough() {
        // A second IndexActivity is built after the call, so the menu is read from a fresh
        // activity; the first activity's menu is not checked again.
        assertTrue(main().navigationView.getMenu().findItem(R.id.no_ads).isVisible());
        PremiumHelper.a().d.l(true, Preferences.KEY_PREMIUM);
        assertTrue(PhUtils.isPremium());
        assertFalse(main().navigationView.getMenu().findItem(R.id.no_ads).isVisible());
    }

    @Test
    public void theOldSubscriptionScreenSellsNothingAndClosesToTheMainScreen() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        screen.monthlyOption.performClick();
        // The monthly option only shows a toast with BillingProcessor.UNAVAILABLE as its text.
        assertEquals(BillingProcessor.UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        screen.lifetimeOption.performClick();
        // The lifetime option leaves "removeads" false, so no ad-free state is granted.
        assertFalse(SharedPref.getInstance(screen).getBoolean("removeads", false));

        // Both click handlers are called with a null View, so they must not use it.
        screen.OntermService(null);
        assertEquals(TermserviceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.onCloseClik(null);
        assertEquals(IndexActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Closing both starts IndexActivity and finishes this screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aBannerWithNoFillIsHidden() {
        FavrtActivity favourites = Robolectric.buildActivity(FavrtActivity.class).setup().get();
        // With no ad filled under Robolectric, the banner view is GONE rather than left taking up
        // empty space.
        assertEquals(View.GONE, favourites.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void theAppOpenAdIsRequestedWhenTheAppComesUpAndFillsNothingUnlessAdsWereRemoved() {
        // The AppOpenManager is held by MyApp.Companion, so the same instance serves every
        // activity.
        AppOpenManager appOpen = MyApp.Companion.getAppOpenManager();
        IndexActivity index = main();
        appOpen.onStart(); // the app-wide ON_START, which Robolectric's host never sends
        ShadowLooper.idleMainLooper();
        // currentActivity is the index screen, a non-null loadCallback means a load was requested,
        // and a null appOpenAd means nothing was filled.
        assertSame(index, appOpen.currentActivity);
        assertNotNull(appOpen.loadCallback);
        assertNull(appOpen.appOpenAd);

        SharedPref.getInstance(index).putBoolean("removeads", true);
        // loadCallback is cleared first, so a null after onStart shows that no new request was
        // made once "removeads" is true.
        appOpen.loadCallback = null;
        appOpen.onStart();
        assertNull(appOpen.loadCallback);
    }
}
