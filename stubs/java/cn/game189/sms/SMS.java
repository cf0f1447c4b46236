/*
 * Stand-in for the SMS billing SDK: it sends no SMS and bills nothing. It logs what it is asked
 * (tag SMS) and answers unpaid: checkFee calls smsCancel and returns false. Nothing in the program
 * sets it to paid; only the tests do.
 */
package cn.game189.sms;

import android.app.Activity;
import android.util.Log;

public class SMS {
	private static final String TAG = "SMS";

	/** Stays false in the program: no fee is ever paid. */
	static boolean paid;

	/**
	 * Asks the fee feeName with its code and texts. Paid: smsOK and true (the fee was billed);
	 * unpaid: smsCancel and false.
	 */
	public static boolean checkFee(String feeName, Activity activity, SMSListener listener,
			String feeCode, String tip, String okTip, boolean isRepeat) {
		Log.i(TAG, "checkFee " + feeName + " " + tip);
		if (paid) {
			listener.smsOK(feeName);
			return true;
		}
		listener.smsCancel(feeName, 0);
		return false;
	}

	public static void gameStart(Activity activity) {
		Log.i(TAG, "gameStart " + activity.getLocalClassName());
	}

	public static void gameExit(Activity activity) {
		Log.i(TAG, "gameExit " + activity.getLocalClassName());
	}
}
