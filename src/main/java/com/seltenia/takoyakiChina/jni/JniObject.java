/*
 * Bridges native game code and Java. The static do* methods are entry points that forward to the
 * same-named gameUtil method, and gameUtil in turn calls the game activity. The native
 * declarations run in native code and let Java send results back. gameUtil.newUtil must have run
 * before any do* call, because forwarding goes through gameUtil's static instance.
 */
package com.seltenia.takoyakiChina.jni;

import com.seltenia.takoyakiChina.util.gameUtil;

public class JniObject {
    /**
     * Only doMissionNotOpen, doTakoLockOpen and doGoldPurchase pass their int argument on; every
     * other do* method here ignores it, keeping a uniform int signature.
     */
    public static void doMissionNotOpen(int nType) {
    	gameUtil.doMissionNotOpen(nType);
    }
    
    /**
     * nType is dropped because gameUtil.doSubMissionNotOpen takes no argument.
     */
    public static void doSubMissionNotOpen(int nType) {    	
    	gameUtil.doSubMissionNotOpen();
    }
    
    public static void doNotFormal(int nType) {    	
    	gameUtil.doNotFormal();
    }
    
    public static void doNotFormalOk(int nType) {
    	gameUtil.doNotFormalOk();    	
    }
    
    public static void doFormalQu(int nType) {
    	gameUtil.doFormalQu();
    }

    public static void doSmsExit(int nType) {
    	gameUtil.doSmsExit();
    }

    public static void doTakoLockOpen(int nType) {
    	gameUtil.doTakoLockOpen(nType);
    }
    
	public static void doFormal(int nType) {
		gameUtil.doFormal(); 
	}

    public static void doExitToast(int nType) {
    	gameUtil.doExitToast();
    }

	/**
	 * nGold is forwarded unchanged to the activity's purchase handler.
	 */
	public static void doGoldPurchase(int nGold) {
		gameUtil.doGoldPurchase(nGold);
	}

	public static void doNoGold(int nGold) {
		gameUtil.doNoGold();
	}

	public static void doNoHeart(int n) {
		gameUtil.doNoHeart();
	}
	public static void doNoHeartResult(int n) {
		gameUtil.doNoHeartResult();
	}
	
	public static void doShopUpgrade(int n) {
		gameUtil.doShopUpgrade();
	}
	
	
	public static void doNoUpgradeGold(int n) {
		gameUtil.doNoUpgradeGold();
	}
	
	public static void doNoGoldItem(int n) {
		gameUtil.doNoGoldItem();
	}
	
	public static void doNoItem(int n) {
		gameUtil.doNoItem();
	}

	public static void doNoItem2(int n) {
		gameUtil.doNoItem2();
	}
	
	public static void doMoreGame(int n) {
		gameUtil.doMoreGame();
	}

	public static void doGoodChoice(int n) {
		gameUtil.doGoodChoice();
	}

	public static void doHeartPurchase(int n) {
		gameUtil.doHeartPurchase();
	}
	
	public static void doGameContinue(int n) {
		gameUtil.doGameContinue();
	}
	
	public static void doNotBuyItem(int n) {
		gameUtil.doNotBuyItem();
	}
	
	// -----------------------------------------------------------------------------------------------

  public static native int saveMissionOpen(int nStage);
  public static native int okTakoLockOpen(int nGold);
  public static native int okHeart(int nPack);
  /**
   * actPurchaseSk calls this after a completed purchase with the PurchaseData purchase number and
   * ignores the returned int.
   */
  public static native int saveGold(int nGold);
  public static native int goldShop(int nMode);
  public static native int upgradeGoldShop(int nGold);
	public static native int itemShopGoldShop(int nGold);

      public static native int okdoFormal(int nFormal);
      public static native int exitGame(int nMode);
	
	public static native int noHeartMain(int nRet);
	
	public static native int upgradeShop(int nLevel);

	public static native int okHeartPurchase(int nRet);
	
	public static native int okGameContinue(int nRet);
	
	public static native int okGookChoice(int nRet);
}
