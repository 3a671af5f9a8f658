/*
 * Stand-in for the Adjust SDK's answer of the same name to a session start.
 */
package com.adjust.sdk;

public class AdjustSessionFailure {
    private final String message;

    AdjustSessionFailure(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "message: " + message;
    }
}
