// Stand-in for Firebase Remote Config (not served here). No server: a value is what a run or test
// sets, with setValue or the JVM property "remoteconfig.<key>"; otherwise "" (the code's default applies).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public static synchronized void setValue(String key, String value) {
        FirebaseRemoteConfig config = instance != null ? instance : (instance = new FirebaseRemoteConfig());
        config.values.put(key, value);
    }

    public String getString(String key) {
        String value = values.get(key);
        if (value == null) {
            value = System.getProperty("remoteconfig." + key, "");
        }
        return value;
    }
}
