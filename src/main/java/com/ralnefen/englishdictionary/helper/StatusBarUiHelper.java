/*
 * Status bar helpers: a list of screens that get a coloured strip when drawn edge to edge, a
 * splash screen check, a switch between light and dark icons, and the bar height in pixels.
 */
package com.ralnefen.englishdictionary.helper;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsControllerCompat;

import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

import java.util.Arrays;
import java.util.Collection;

/**
 * Status bar styling shared by LifecycleHandler and the settings screen.
 */
public class StatusBarUiHelper {

    // Screens that get the coloured strip wrapper when drawn edge to edge (API 35+).
    public static final Collection<String> activityClassNames = Arrays.asList(
            "com.ralnefen.englishdictionary.activities.IndexActivity",
            "com.ralnefen.englishdictionary.activities.IntroActivity",
            "com.ralnefen.englishdictionary.ph.AdvEngPhSettingsActivity");

    public static boolean isSplashScreen(AppCompatActivity activity) {
        // True for PHSplashActivity and any subclass of it.
        return activity instanceof PHSplashActivity;
    }

    public static void setStatusBarAppearance(Window window, View decorView, boolean lightStatusBar) {
        // true gives dark icons for a light status bar, and false gives light icons for a dark
        // one.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(lightStatusBar);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own "status_bar_height" dimension by name; getIdentifier gives 0
        // when it is absent, and the height is then reported as 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
