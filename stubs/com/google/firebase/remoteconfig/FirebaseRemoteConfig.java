// Stand-in for Firebase Remote Config (not served here). No server: a value is what a run or test
// sets, with setValue or the JVM property "remoteconfig.<key>"; otherwise "" (the code's default applies).
// A set value counts as remote; fetchAndActivate has nothing new to activate.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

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

    public FirebaseRemoteConfigValue getValue(String key) {
        boolean set = values.containsKey(key) || System.getProperty("remoteconfig." + key) != null;
        // Never VALUE_SOURCE_DEFAULT here; the library reports that source for keys served by
        // setDefaultsAsync defaults.
        return () -> set ? VALUE_SOURCE_REMOTE : VALUE_SOURCE_STATIC;
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, is true here; the library also accepts "1", "yes", "on" and
        // similar values.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
