/*
 * Stand-in for Google Play services' Result (not served here): the outcome of a call; the code
 * reads nothing from it.
 */
package com.google.android.gms.common.api;

public interface Result {
}
