/*
 * Stand-in for the Singular SDK (not served): no server; it takes the revenue it is given and logs
 * it under the tag "Singular".
 */
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

public final class Singular {
    public static void init(Context context, SingularConfig config) {
        Log.d("Singular", "init " + config.apiKey);
    }

    public static void revenue(String currency, double amount, Object purchase) {
        Log.d("Singular", "revenue " + currency + " " + amount);
    }

    public static void customRevenue(String eventName, String currency, double amount) {
        Log.d("Singular", "customRevenue " + eventName + " " + currency + " " + amount);
    }
}
