/*
 * Holds one static takoyakiChina instance and forwards each static call to the same-named method
 * on it, so JniObject can reach the game activity without holding a reference. newUtil must be
 * called first; until then tako is null and every forwarding call throws NullPointerException. A
 * later newUtil call replaces the instance for all callers.
 */
package com.seltenia.takoyakiChina.util;

import com.seltenia.takoyakiChina.takoyakiChina;

public class gameUtil {

	/**
	 * Shared by every static method here and set only by newUtil.
	 */
	static takoyakiChina tako;
	
	/**
	 * This constructor ignores tk and leaves tako unchanged; only newUtil stores the instance.
	 */
	public gameUtil(takoyakiChina tk) {
	}
	public static void newUtil(takoyakiChina tk) {
		tako = tk;
	}
	
    /**
     * Forwards on the caller's thread with no null check on tako.
     */
    public static void doMissionNotOpen(int nType)
    {
    	tako.doMissionNotOpen(nType);
    }
    
    public static void doSubMissionNotOpen() {    	
    	tako.doSubMissionNotOpen();
    }
    
    public static void doNotFormal() {    	
    	tako.doNotFormal();
    }
    
    public static void doNotFormalOk() {
    	tako.doNotFormalOk();
    }
    
    public static void doFormalQu() {
    	tako.doFormalQu();
    }
    
	public static void doHeartPurchase() {
		tako.doHeartPurchase();
	}
	
	public static void doGameContinue() {
		tako.doGameContinue();
	}
	
	public static void doNotBuyItem() {
		tako.doNotBuyItem();
	}
	
    
    public static void doTakoLockOpen(int nType) {    	
    	tako.doTakoLockOpen(nType);
    }
    
    public static void doGoodChoice() {    	
    	tako.doGoodChoice();
    }
    
    public static void doMoreGame() {    	
    	tako.doMoreGame();
    }

    public static void doSmsExit() {
    	tako.doSmsExit();
    }
    
    public static void doExitToast() {
    	tako.doExitToast();
    }
    
	public static void doGoldPurchase(int nGold) {
		tako.doGoldPurchase(nGold);
	}
	public static void doNoGold() {
		tako.doNoGold();
	}
	public static void doNoUpgradeGold() {
		tako.doNoUpgradeGold();
	}
	public static void doNoHeart() {
		tako.doNoHeart();
	}
	
	public static void doNoHeartResult() {
		tako.doNoHeartResult();
	}
	
	public static void doShopUpgrade() {
		tako.doShopUpgrade();
	}
	public static void doNoGoldItem() {
		tako.doNoGoldItem();
	}
	
	public static void doNoItem() {
		tako.doNoItem();
	}
	
	public static void doNoItem2() {
		tako.doNoItem2();
	}
	
	public static void doFormal() { 
		tako.doFormal();
	}

}
