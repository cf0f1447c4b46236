/*
 * Stand-in for the in-app purchase library's ItemAuth: the listener names it and never gets one.
 */
package com.feelingk.iap.net;

public class ItemAuth {
}
