/*
 * Stand-in for Firebase Crashlytics (not served here), under the obfuscated name the code calls;
 * no server. c(message) logs the message under the tag "Crashlytics".
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics s_Instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return s_Instance;
    }

    public void c(String message) {
        Log.d("Crashlytics", message);
    }
}
