/*
 * Stand-in for the multidex support library (served only as an AAR). Android 5 and later load every
 * dex themselves, so there is nothing to install: the call is only logged.
 */
package android.support.multidex;

import android.content.Context;
import android.util.Log;

public final class MultiDex {
    public static void install(Context context) {
        Log.d("MultiDex", "install " + context.getPackageName());
    }
}
