/*
 * Holds static app-wide settings, ad and purchase flags, request codes and helpers used across
 * screens. scheduleDailyAlarm and cancelDailyAlarm build the same broadcast PendingIntent to
 * AlarmReceiver2 under request code 1010, so the cancel matches what scheduling registered.
 * decryptAes turns a Base64 AES-CBC string into UTF-8 text with a caller-supplied 16-byte key. The
 * remaining helpers wrap system services for connectivity, clipboard, keyboard and speech input,
 * and report to the user through showToast.
 */
package com.ralnefen.englishdictionary.helper;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ralnefen.englishdictionary.alarms.AlarmReceiver2;
import com.ralnefen.englishdictionary.models.NameModel;
import com.ralnefen.englishdictionary.models.TrendingWordsModel;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Constants {

    public static String appName = "English";
        public static boolean notificationsEnabled = false;
        public static String defaultLanguage="English";

        public static int wordOfDayIndex = 0;
        public static TrendingWordsModel trendingWord = null;
    /**
     * A single shared mutable list; every reader sees the same instance.
     */
    public static ArrayList<NameModel>nameList = new ArrayList<>();

    // Ad places (served by the ads stand-in, which fills none of them).
    public static boolean adsEnabled = true;
    public static boolean bannerEnabled = true;
    public static boolean isBannerEnabled = true;
    public static boolean appOpenAdEnabled = true;
    public static boolean appOpenSuppressed = false;
    public static boolean indexAdEnabled = true;
    public static boolean indexNativeAd = true;
    public static boolean translatorAdEnabled = true;
    public static boolean translatorNativeAd = true;
    public static boolean translatorMoreAppsAd = false;
    public static String interstitialAdId = "interstitial";

    public static String subscriptionSku = "subscription_yearly";
    public static String lifetimeSku = "lifetime";
    public static String dataKey = "";
    public static final String KEY_NEWWORD_DETAIL = "newword_detail";
    /**
     * Equals the code IndexClickListener uses for its recognizer launch, so both speech launches
     * report back under 100.
     */
    public static final int SPEECH_REQUEST_CODE = 100;

    /**
     * scheduleDailyAlarm and cancelDailyAlarm both use this code with the same intent, which lets
     * the cancel find the scheduled alarm.
     */
    public static final int BROADCAST_REQUEST_CODE = 1010;
    public static final int ACTIVITY_REQUEST_CODE=1212;
    public static final String NOTIFICATION_TEXT = "Tap to see Word of the Day";
    public static final String NOTIFICATION_CHANNEL_NAME = "English Dictionary Notification";

    /**
     * Registers a wake-up alarm that repeats every AlarmManager.INTERVAL_DAY and first fires at
     * the next 8:00 PM local time.
     */
    public static void scheduleDailyAlarm(FragmentActivity activity) {
        Calendar calendar = Calendar.getInstance();
        // Set the alarm to start at 8:00 PM
        calendar.set(Calendar.HOUR, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.PM);
        // If the current time is past 8:00 PM, set the alarm for the next day
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            // 86,400,000 ms is one day: at 21:30 the first alarm moves to 20:00 tomorrow, while at
            // 19:30 it stays at 20:00 today.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 1000 * 60 * 60 * 24);
        }
        // Create a PendingIntent with a unique request code
        Intent intent = new Intent(activity, AlarmReceiver2.class);
        // Any exception from building or registering the alarm is caught and dropped, so a failure
        // leaves no alarm and shows nothing.
        try {
            PendingIntent pendingIntent;
            // From Android 12 (API 31) a PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is added; FLAG_UPDATE_CURRENT reuses the PendingIntent for this code
            // and intent and updates its extras.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                pendingIntent = PendingIntent.getBroadcast(activity, BROADCAST_REQUEST_CODE, intent, pendingIntentFlags);
            } else {
                pendingIntent = PendingIntent.getBroadcast(activity, BROADCAST_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }


            // Set the alarm to repeat daily
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);

        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the exact PendingIntent used by scheduleDailyAlarm, removes its alarm from
     * AlarmManager, then cancels the PendingIntent itself.
     */
    public static void cancelDailyAlarm(FragmentActivity activity) {
        Intent intent = new Intent(activity, AlarmReceiver2.class);
        try {
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                pendingIntent = PendingIntent.getBroadcast(activity, BROADCAST_REQUEST_CODE, intent, pendingIntentFlags);
            } else {
                pendingIntent = PendingIntent.getBroadcast(activity, BROADCAST_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Base64-decodes the input with default flags, decrypts it as AES-CBC with PKCS5 padding and
     * returns UTF-8 text; a wrong key or damaged data raises a GeneralSecurityException.
     */
    public static String decryptAes(String encryptedWithIv, byte[] key) throws GeneralSecurityException {
        // Only 16-byte keys (AES-128) pass, so 24- or 32-byte keys are rejected too.
        if (key.length != 16) {
            throw new java.lang.IllegalArgumentException("Invalid key size.");
        }
        // Create key and cipher
        Key aesKey = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // All-zero IV
        byte[] IV = new byte[16];
        // Decrypt
        cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(IV));
        byte[] decoded = cipher.doFinal(Base64.decode(encryptedWithIv, 0));
        return new String(decoded, Charset.forName("UTF-8"));
    }

    /**
     * Returns true only when a ConnectivityManager exists and reports a connected active network;
     * a missing service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }

        // Check if the device is connected to the internet
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true; // Internet is connected
        } else {
            return false; // No internet connection
        }
    }

    /**
     * A null activity returns silently with no toast; otherwise the text becomes the primary clip
     * and the caller's message is shown, or a generic error toast appears if no clipboard service
     * exists.
     */
    public static void copyToClipboard(AppCompatActivity activity,String label,String text,String toast){
        if(activity==null){
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(label, text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clipData);
            // Notify the user with a Toast
            showToast(activity, toast);
        } else {
            showToast(activity,"Error. Please try again!");
        }
    }
    /**
     * Uses the view's window token; a null view or a missing InputMethodManager makes this a
     * no-op.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Starts free-form en-US recognition whose result arrives in the activity's onActivityResult
     * under SPEECH_REQUEST_CODE; if the launch throws, a toast is shown instead.
     */
    public static void openSpeechInput(Activity activity) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
        try {
            activity.startActivityForResult(intent, SPEECH_REQUEST_CODE);
        } catch (Exception e) {
            showToast(activity, "Speech input is not available");
        }
    }

    /**
     * The toast is centered on screen rather than in its default position.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
