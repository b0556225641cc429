/*
 * Both steps run before super.attachBaseContext, so MyApp's own code, from its first call onwards,
 * already finds the URL properties set and the key store provider installed.
 */
package com.ralnefen.englishdictionary;

import android.content.Context;
import com.ralnefen.englishdictionary.activities.MyApp;

/**
 * The app as it starts on this host: the device's key store installed and the stand-in server running and
 * configured before MyApp.onCreate.
 */
public class TestApp extends MyApp {
    @Override
    protected void attachBaseContext(Context base) {
        StandInServer.get();
        standin.AndroidKeyStoreProvider.install();
        super.attachBaseContext(base);
    }
}
