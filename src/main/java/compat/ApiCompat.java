/*
 * Compatibility shims for two platform features: the ordinals of the four ICU DateFormat.HourCycle
 * constants, and registering back-gesture callbacks on an OnBackInvokedDispatcher at two
 * priorities. toBackInvokedCallback casts an arbitrary object so that it can be handed to
 * registerDefaultBackCallback.
 */
package compat;

import android.icu.text.DateFormat;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c;

public final class ApiCompat {
    /**
     * An ordinal is the constant's position in the enum declaration, so the four getters return
     * distinct values that callers can compare or switch on.
     */
    public static int getHourCycle23Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static int getHourCycle11Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_11.ordinal();
    }

    /**
     * Priority 1000000 is above the 0 used by registerDefaultBackCallback, and the dispatcher
     * sends back events to the highest-priority callback first, so this callback is served ahead
     * of default ones.
     */
    public static void registerCompatBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, c callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static int getHourCycle12Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static OnBackInvokedCallback toBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static int getHourCycle24Ordinal() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }
}
