/*
 * Keeps process-wide purchase state and a fixed product table in static members, and purchaseAct
 * opens the SMSTest screen where the charging happens.
 */
package com.seltenia.takoyakiChina.data;

import android.app.Activity;
import android.content.Intent;

public class PurchaseData {
	
	public static final int TEL_PLATFORM = 1;
	
	private static int purchaseFlag=0;
	private static int purchaseNum=0;
	
	public static void setPurchaseFlag(int purchaseFlag) { PurchaseData.purchaseFlag = purchaseFlag; }
	public static int getPurchaseFlag() { return purchaseFlag; }
	
	public static void setPurchaseNum(int purchaseNum) { PurchaseData.purchaseNum = purchaseNum; }
	public static int getPurchaseNum() { return purchaseNum; }
	
	/**
	 * These four arrays are parallel, each with seven entries, so one index picks the same product
	 * in all of them: index 1 gives 550, charge 3300, name "550코인" and code "0901246885".
	 */
	public static final int[] MONEY = {100, 550, 1200, 3000,   8000, 10, 0};
	public static final int[] CHARGE_MONEY = {1100, 3300, 5500, 11000, 22000, 1100, 0};
	public static final String[] GOLD_NAME = {"100코인", "550코인", "1200코인", "3000코인", 
		"8000코인", "타코 10개 구매", "타일구매"};
	public static final String[] ITEM_CODE = {"0901246884",	"0901246885", "0901246886", "0901246887",
		"0901246888", "0901246889", "0901221882"};
	
	public static final String SK_AppID= "YOUR_SK_APP_ID";
	public static final int SKT = 1;
	public static final int KT = 3;
	public static final int LGU = 4;
	
	public static final int GOOGOOL=0;
	
	public static void purchaseAct(Activity act) {
		// Exceptions from the launch are caught and dropped, so purchaseAct returns normally
		// either way.
		try{
			Intent i = new Intent(act, SMSTest.class);
			act.startActivity(i);
		}catch (Exception ex) {}
	}	
}
