/*
 * Stand-in for the in-app purchase library's ItemUse: the listener names it and never gets one.
 */
package com.feelingk.iap.net;

public class ItemUse {
}
