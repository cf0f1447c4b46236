/*
 * Stand-in for the in-app purchase library's activity: it reaches no store and bills nothing. It
 * logs what it is asked (tag IAP) and answers unpaid: the purchase dialog is cancelled. Nothing in
 * the program sets it to paid; only the tests do.
 */
package com.feelingk.iap;

import android.app.Activity;
import android.util.Log;

public class IAPActivity extends Activity {
	private static final String TAG = "IAP";

	/** Stays false in the program: no purchase ever completes. */
	static boolean paid;

	private IAPLib.OnClientListener listener;

	protected void IAPLibInit(IAPLibSetting setting) {
		Log.i(TAG, "IAPLibInit " + setting.AppID);
		listener = setting.ClientListener;
	}

	protected void popPurchaseDlg(String itemCode, String itemName, String tid, String bpInfo) {
		Log.i(TAG, "popPurchaseDlg " + itemCode + " " + itemName);
		if (paid) {
			listener.onItemPurchaseComplete();
		} else {
			listener.onDlgPurchaseCancel();
		}
	}
}
