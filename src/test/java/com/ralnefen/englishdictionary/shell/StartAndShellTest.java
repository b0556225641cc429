/*
 * Walks the app's start path and the main screen's shell. next drains the main looper before
 * reading the next started intent, so that starts posted to the looper are recorded. A first run
 * goes from the splash to the intro, where a full slide opens IndexActivity hosting IndexFragment.
 * After the call with "intro_complete", the splash goes straight to the main screen. Also covered:
 * the purchase deep link flag that the main screen consumes, drawer and card navigation, and the
 * theme dialog.
 */
package com.ralnefen.englishdictionary.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.activities.IndexActivity;
import com.ralnefen.englishdictionary.activities.IntroActivity;
import com.ralnefen.englishdictionary.activities.SplashActivity;
import com.ralnefen.englishdictionary.activities.WordOfDay;
import com.ralnefen.englishdictionary.activities.vocabulary.VocabularyActivity;
import com.ralnefen.englishdictionary.fragments.IndexFragment;
import com.ralnefen.englishdictionary.ph.AdvEngPhSettingsActivity;
import com.ncorti.slidetoact.SlideToActView;
import com.telriro.premium.relaunch.RelaunchActivity;
import com.telriro.premiumhelper.PremiumHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartAndShellTest {

    @Before
    public void freshPreferences() {
        // SharedPref caches the first Application's preferences in a static.
        SharedPref.instance = null;
    }

    /**
     * Each call consumes one recorded start, so repeated calls return later starts in order, or
     * null when none is left.
     */
    private static Intent next(android.app.Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static IndexActivity main() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstRunGoesThroughTheIntroSlideToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intro = next(splash);
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        IntroActivity introActivity = Robolectric.buildActivity(IntroActivity.class, intro).setup().get();
        SlideToActView slide = introActivity.findViewById(R.id.slideToAct);
        long t = SystemClock.uptimeMillis();
        // A down at the left edge and an up at the full width 400 ms later make a drag across the
        // whole track; only after that does the intro start the main screen.
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, slide.getWidth(), 1, 0));
        Intent mainIntent = next(introActivity);
        assertEquals(IndexActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The intro finishes itself after it starts the main screen.
        assertTrue(introActivity.isFinishing());

        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, mainIntent).setup().get();
        Fragment home = index.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(home instanceof IndexFragment);
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // Made before the splash is built, this call changes the splash's next screen from the
        // intro to IndexActivity.
        PremiumHelper.a().d.l(true, "intro_complete");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(IndexActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void purchaseDeepLinkOpensThePaywallFromTheMainScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("englishdictionary://inapppurchases"));
        // The splash only records a flag in SharedPref; the paywall is opened later by the main
        // screen.
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertTrue(SharedPref.getInstance(RuntimeEnvironment.getApplication()).getBoolean("ph_deeplink_inapp_purchases", false));
        IndexActivity index = main();
        Intent paywall = next(index);
        assertEquals(RelaunchActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("subscription", paywall.getStringExtra("source"));
        // The default here is true, so a missing key would fail the check: the flag has to be
        // present and set to false.
        assertFalse(SharedPref.getInstance(index).getBoolean("ph_deeplink_inapp_purchases", true));
    }

    @Test
    public void drawerItemAndHomeCardOpenTheirScreens() {
        IndexActivity index = main();
        index.navigationView.getMenu().performIdentifierAction(R.id.word_of_day, 0);
        assertEquals(WordOfDay.class.getName(), next(index).getComponent().getClassName());

        index.findViewById(R.id.cardVocabulary).performClick();
        assertEquals(VocabularyActivity.class.getName(), next(index).getComponent().getClassName());

        index.navigationView.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(AdvEngPhSettingsActivity.class.getName(), next(index).getComponent().getClassName());

        // The nav_pp entry starts no activity; it shows a dialog fragment tagged "ph_rate_dialog",
        // which exists only after the looper has run the fragment transaction.
        index.navigationView.getMenu().performIdentifierAction(R.id.nav_pp, 0);
        ShadowLooper.idleMainLooper();
        assertNotNull(index.getSupportFragmentManager().findFragmentByTag("ph_rate_dialog"));
    }

    @Test
    public void themeDialogStoresAndAppliesTheChoice() {
        IndexActivity index = main();
        index.navigationView.getMenu().performIdentifierAction(R.id.nav_theme, 0);
        ShadowLooper.idleMainLooper();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.themeRadioGroup);
        // Checking the radio button is enough to fire the dialog's listener; the looper is then
        // idled so that any posted work runs before the checks.
        group.check(R.id.rbDark);
        ShadowLooper.idleMainLooper();
        assertEquals("dark", SharedPref.getInstance(index).getString("app_theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // AppCompatDelegate's default night mode is static, so it would carry over into later
        // tests in the same JVM; both it and the stored preference are reset here.
        SharedPref.getInstance(index).putString("app_theme", "system");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
