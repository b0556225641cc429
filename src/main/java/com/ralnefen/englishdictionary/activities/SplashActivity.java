/*
 * A splash screen built on PHSplashActivity. It starts the shared TextToSpeechHelper with the
 * application context and records one kind of deep link. A VIEW intent with scheme
 * "englishdictionary" and host "inapppurchases", whether on first launch or delivered later to
 * onNewIntent, sets the "ph_deeplink_inapp_purchases" flag in SharedPref; any other intent is
 * ignored.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import com.telriro.premiumhelper.ui.splash.PHSplashActivity;

public class SplashActivity extends PHSplashActivity {
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState){
        // The application context is passed rather than the activity, so the shared helper keeps
        // no reference tied to this screen's lifetime.
        TextToSpeechHelper.INSTANCE.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        handleDeepLink(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the original
        // launch intent.
        setIntent(intent);
        handleDeepLink(intent);
    }

    public final void handleDeepLink(Intent intent) {
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }

        Uri data = intent.getData();
        if (data != null && "englishdictionary".equalsIgnoreCase(data.getScheme())
                && "inapppurchases".equalsIgnoreCase(data.getHost())) {
            SharedPreferences.Editor editor = SharedPref.getInstance(this).editor;
            editor.putBoolean("ph_deeplink_inapp_purchases", true);
            // commit writes synchronously, so the flag is stored before this method returns.
            editor.commit();
        }
    }

}
