/*
 * Thin wrappers over Android platform calls: system bar appearance, media route discovery
 * preferences, historical process exit records and SDK extension versions. The methods share no
 * state. The route preference helpers go together: newRouteDiscoveryPreferenceBuilder creates the
 * builder that buildRouteDiscoveryPreference consumes.
 */
package compat;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.zzfyf;

import java.util.List;

public final class SdkExtensionCompat {
    public static void setLightSystemBars(WindowInsetsController windowInsetsController, int appearance) {
        // The second argument is the mask: only the bits set in 24 are changed to match
        // appearance, and every other appearance bit keeps its current value.
        windowInsetsController.setSystemBarsAppearance(appearance, 24);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(zzfyf features) {
        // The features become the preferred route features, and false turns active scanning off.
        return new RouteDiscoveryPreference.Builder(features, false);
    }

    /**
     * A null package selects the caller's own package, pid 0 matches any process, and a maximum of
     * 0 puts no cap on how many records come back.
     */
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons((String) null, 0, 0);
    }

    public static int getSdkExtensionVersion30() {
        // The argument picks which SDK extension's version is read, so 30, 31 and 1000000 query
        // three different extensions.
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getSdkExtensionVersionCurrent() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static void doNothing() {
    }

    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        builder.build();
    }

    public static List getProcessExitReasonsForProcess(ActivityManager activityManager, String str) {
        // A maximum of 1 returns at most one record for the given package, the newest, because the
        // records are ordered most recent first.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 1);
    }
}
