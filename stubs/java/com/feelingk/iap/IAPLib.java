/*
 * Stand-in for the in-app purchase library: only the listener that the purchase screen hands it.
 */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public interface OnClientListener {
		void onItemAuthInfo(ItemAuthInfo AuthInfo);

		void onWholeQuery(ItemAuth[] AuthItem);

		void onError(int errorCode, int AuthIndex);

		void onItemUseQuery(ItemUse UsedItem);

		Boolean onItemQueryComplete();

		void onJoinDialogCancel();

		void onDlgPurchaseCancel();

		void onDlgAutoPurchaseInfoCancel();

		void onDlgError();

		void onPurchaseDismiss();

		void onItemPurchaseComplete();
	}
}
