/*
 * Stand-in for ByteBrew (not served), under the obfuscated names the code calls; no server. It
 * takes the calls and logs them under the tag "ByteBrew".
 */
package com.bytebrew.bytebrewlibrary;

import android.content.Context;
import android.util.Log;

public final class a {
    /** Starts ByteBrew for a game. */
    public static void a(String gameId, String gameKey, String engine, Context context) {
        Log.d("ByteBrew", "start " + gameId + " " + engine);
    }

    /** Sends a custom event. */
    public static void b(String eventName, String eventText) {
        Log.d("ByteBrew", "customEvent " + eventName + " " + eventText);
    }
}
