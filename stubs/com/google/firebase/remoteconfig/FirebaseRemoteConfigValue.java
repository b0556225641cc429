// Stand-in for Firebase Remote Config's value (not served here): only where the value came from.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    int getSource();
}
