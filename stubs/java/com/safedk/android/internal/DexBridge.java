/*
 * Stand-in for SafeDK's start hook (not served): it takes the call and logs it.
 */
package com.safedk.android.internal;

import android.content.Context;
import android.util.Log;

public final class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
        Log.d("SafeDK", "appClassOnCreateBefore " + context.getClass().getName());
    }
}
