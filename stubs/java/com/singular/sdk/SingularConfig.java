/*
 * Stand-in for the Singular SDK's configuration (not served): the app's keys.
 */
package com.singular.sdk;

public class SingularConfig {
    final String apiKey;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
    }
}
