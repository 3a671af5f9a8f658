/*
 * Stand-in for Flurry analytics (served only as an AAR); no server. It takes the calls and logs
 * them under the tag "Flurry": the start with its settings, and each event with its parameters.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FlurryAgent {
    private static final String TAG = "Flurry";

    public static class Builder {
        private final Map<String, Object> settings = new TreeMap<>();

        public Builder withDataSaleOptOut(boolean optOut) {
            settings.put("dataSaleOptOut", optOut);
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            settings.put("captureUncaughtExceptions", capture);
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean include) {
            settings.put("includeBackgroundSessionsInMetrics", include);
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            settings.put("logLevel", logLevel);
            return this;
        }

        public Builder withPerformanceMetrics(int metrics) {
            settings.put("performanceMetrics", metrics);
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            settings.put("logEnabled", enabled);
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.d(TAG, "start " + apiKey + " " + settings);
        }
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, "logEvent " + eventId + " " + new TreeMap<>(parameters));
    }
}
