/*
 * Stand-in for the Adjust SDK's class of the same name. The stand-in tracks no events, so none is
 * ever made.
 */
package com.adjust.sdk;

public class AdjustEventSuccess {
}
