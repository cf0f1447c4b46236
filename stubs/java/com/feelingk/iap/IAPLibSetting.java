/*
 * Stand-in for the in-app purchase library's settings: the fields that the purchase screen sets.
 */
package com.feelingk.iap;

public class IAPLibSetting {
	public String AppID;
	public String BP_IP;
	public int BP_Port;
	public IAPLib.OnClientListener ClientListener;
}
