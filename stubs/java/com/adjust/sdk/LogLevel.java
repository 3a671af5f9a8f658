/*
 * Stand-in for the Adjust SDK's log levels: the one the app sets.
 */
package com.adjust.sdk;

public enum LogLevel {
    WARN
}
