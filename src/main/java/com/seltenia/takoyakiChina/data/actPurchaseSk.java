/*
 * Runs a single in-app purchase through the IAP library. onCreate configures and initializes the
 * library, then opens the purchase dialog at once for the item chosen by
 * PurchaseData.getPurchaseNum(). The listener reports the outcome. Every cancel, dismiss or
 * dialog-error callback sets the purchase flag to 2 and finishes with RESULT_CANCELED. A completed
 * purchase sets the flag to 1, passes the same purchase number to native saveGold, and finishes
 * with RESULT_OK. The purchase number must be set before this activity starts, because both the
 * dialog and the reward read it.
 */
package com.seltenia.takoyakiChina.data;

import android.os.Bundle;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;
import com.feelingk.iap.IAPLibSetting;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;
import com.seltenia.takoyakiChina.jni.JniObject;

public class actPurchaseSk extends IAPActivity {
	public static final int GOOGLE = 3;
	public static final int SKT = 0;
	public static final int KT = 1;
	public static final int LGU = 2;
	
	public static final String BP_IP = null;
	public static final int BP_Port = 0;
	public static final String msExtraShop = "_SHOP_";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		IAPLibSetting Setting = new IAPLibSetting();
		Setting.AppID = "OA00410841";
		Setting.BP_IP = BP_IP;
		Setting.BP_Port = 0;
		
		// mClientListener is a field initializer, so it is already non-null here when onCreate
		// runs.
		Setting.ClientListener = mClientListener;

		// If initialization throws, the exception is only printed and the purchase dialog is still
		// requested below.
		try { IAPLibInit(Setting); } catch (Exception e) {
			e.printStackTrace();
		}
		// --------------------------------------------------------------------

		popPurchaseDlg(PurchaseData.ITEM_CODE[PurchaseData.getPurchaseNum()], PurchaseData.GOLD_NAME[PurchaseData.getPurchaseNum()], null, null);
	}

	// -----------------------------------------------------------------------------------------------
	// In-app purchase listener
	// -----------------------------------------------------------------------------------------------
	private IAPLib.OnClientListener mClientListener = new IAPLib.OnClientListener() {
		// These query and error-code callbacks do nothing, so onError does not end the activity;
		// only the dialog callbacks below do.
		@Override public void onItemAuthInfo(ItemAuthInfo AuthInfo) { }
		@Override public void onWholeQuery(ItemAuth[] AuthItem) { }
		@Override public void onError(int errorCode, int AuthIndex) { }
		@Override public void onItemUseQuery(ItemUse UsedItem) { }		
		@Override
		public Boolean onItemQueryComplete() { return true; }

		@Override
		public void onJoinDialogCancel() {
			// Flag 2 marks the purchase as not completed, and the same three steps repeat in each
			// cancel-type callback.
			PurchaseData.setPurchaseFlag(2);
			actPurchaseSk.this.setResult(RESULT_CANCELED);
			actPurchaseSk.this.finish(); 
		}

		@Override
		public void onDlgPurchaseCancel() {
			PurchaseData.setPurchaseFlag(2);
			actPurchaseSk.this.setResult(RESULT_CANCELED);
			actPurchaseSk.this.finish(); 
		}

		@Override
		public void onDlgAutoPurchaseInfoCancel() {
			PurchaseData.setPurchaseFlag(2);
			actPurchaseSk.this.setResult(RESULT_CANCELED);
			actPurchaseSk.this.finish(); 
		}

		@Override
		public void onDlgError() {
			PurchaseData.setPurchaseFlag(2);
			actPurchaseSk.this.setResult(RESULT_CANCELED);
			actPurchaseSk.this.finish(); 
		}

		@Override
		public void onPurchaseDismiss() {
			PurchaseData.setPurchaseFlag(2);
			actPurchaseSk.this.setResult(RESULT_CANCELED);
			actPurchaseSk.this.finish(); 
		}

		@Override
		public void onItemPurchaseComplete() {
			// The value passed to saveGold is the purchase index from PurchaseData, not a gold
			// amount computed here.
			PurchaseData.setPurchaseFlag(1);
			JniObject.saveGold(PurchaseData.getPurchaseNum());
			actPurchaseSk.this.setResult(RESULT_OK);
			actPurchaseSk.this.finish(); }
	};
}
