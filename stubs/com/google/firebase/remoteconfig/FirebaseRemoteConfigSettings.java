// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Remote Config is
// not served here): settings with nothing to set, as the app builds them.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
