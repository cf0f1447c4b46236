/*
 * Hosts the Cocos2d-x OpenGL game view backed by the native "game" library, and is the Java side
 * the native game calls for dialogs, toasts and SMS billing. Most public methods come in pairs: a
 * doX entry point posts a Runnable through runOnUiThread, and a second method builds an
 * AlertDialog on the UI thread, whose buttons report the player's choice back through static
 * JniObject calls. On resume the activity takes a screen wake lock. If the keyguard is showing, it
 * waits for an UnlockReceiver to see ACTION_USER_PRESENT before calling resumeMethod, where
 * gameStarted separates the first start of rendering from later resumes that show a pause dialog.
 * Purchases and unlocks go through SMS.checkFee, and the listener callbacks tell the native side
 * what to unlock or credit.
 */
package com.seltenia.takoyakiChina;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.seltenia.takoyakiChina.jni.JniObject;
import com.seltenia.takoyakiChina.util.callShop;
import com.seltenia.takoyakiChina.util.gameUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Every method that builds a dialog uses this activity as its Context, so those methods must run
 * on the UI thread while the activity is alive.
 */
public class takoyakiChina extends Cocos2dxActivity{
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * 0 until the first resume that actually starts the GL view, then 1 from then on, so every
	 * later resume shows the pause dialog instead of resuming rendering directly.
	 */
	public int gameStarted;
	/**
	 * Holds the argument of doTakoLockOpen so the posted Runnable can read it later. Because it is
	 * a field and not a captured final local, a second call made before the first Runnable runs
	 * overwrites the value both Runnables see.
	 */
	public int takoLockNum;
 
    /**
     * Non-null only from registration in onResume until onPause or the first user-present
     * broadcast. Both places null it right after unregistering, so the receiver is not
     * unregistered twice.
     */
    UnlockReceiver unlockReceiver=null;    //receiver for unlock (user present) event
	
	/**
	 * Replaced by a new lock on every onResume and released in onPause.
	 */
	private PowerManager.WakeLock mWakeLock;
	
    static {
    	// Runs once when the class is loaded, before onCreate, so the native code is bound before
    	// any native call can be made.
    	System.loadLibrary("game");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
        // gameUtil gets this activity before the layout and the GL view are set up.
        gameUtil.newUtil(this);
       
        // The layout must be in place before the findViewById calls below, which look up views
        // declared in it.
        setContentView(R.layout.game_demo);
        
        mGLView = onCreateView();
       
        
        // mGLView ends up as the surface view declared in the layout. That is the instance the
        // renderer, the edit text and all later pause and resume calls use.
        mGLView=findViewById(R.id.game_gl_surfaceview);
        // The renderer must be attached before the view is first resumed in resumeMethod.
        mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());//setting renderer
        // Connects the layout's text field to the GL view so the engine has a view for keyboard
        // input.
        mGLView.setCocos2dxEditText(findViewById(R.id.textField));
        // Starts the billing SDK session once per activity creation, before any checkFee call can
        // come from the game. doSmsExit ends that session.
        SMS.gameStart(this);
        
        // Reset on every creation so that the first resume after it starts rendering instead of
        // showing the pause dialog.
        gameStarted = 0;
        
    }

    
		
    @Override
    protected void onPause() {
    	// The wake lock and the unlock receiver are dropped on every pause, so neither is kept
    	// while the activity is in the background. The receiver check is needed because it is only
    	// registered when the screen was locked on resume.
    	releaseWakeLock();
    	if (unlockReceiver != null) {
			unregisterReceiver(unlockReceiver);
			unlockReceiver = null;
		}
    	super.onPause();
		// The GL view stays paused after this. Only resumeMethod on the first start, or the pause
		// dialog's continue button, resumes it.
		mGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Taken before the keyguard check, so the screen is held bright even while the game waits
		// for the user to unlock.
		acquireWakeLock();
		
		KeyguardManager kgm = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
        // If the screen is still locked, rendering is not resumed yet. For example, after a
        // power-button wake, onResume runs behind the lock screen, the receiver is registered, and
        // resumeMethod runs only once the user unlocks.
        if (kgm.inKeyguardRestrictedInputMode()) {
			IntentFilter unlockReceiverfilter = new IntentFilter();
			unlockReceiverfilter.addAction(Intent.ACTION_USER_PRESENT);
			unlockReceiver=new UnlockReceiver();
			registerReceiver(unlockReceiver, unlockReceiverfilter);
		} else {
			// No keyguard is showing, so the game resumes straight away.
			resumeMethod();
		}
    }

	/**
	 * On the first call (gameStarted 0) it resumes the GL view and sets the flag to 1. On every
	 * later call it leaves the view paused and shows the pause dialog, so the game continues only
	 * when the player taps the positive button. For example, create then resume goes 0 to 1 and
	 * renders; home then back sees 1 and shows the dialog.
	 */
	private void resumeMethod() {
    		if(gameStarted == 0){
    			mGLView.onResume();
    			gameStarted = 1;
    		}else{
    			resumePopup();
    		}
	}
    
    /**
     * Posts dialog creation to the UI thread, because AlertDialog must be built and shown there.
     * Every doX wrapper below follows the same pattern.
     */
    public void resumePopup(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				resumePopup2();
			}
		});
    }
    
    /**
     * Shown on every resume after the first. The positive button resumes the GL view that onPause
     * left paused. The negative button ends the billing session and then kills the process.
     */
    public void resumePopup2(){
    	  new AlertDialog.Builder(this)
      .setIcon(R.drawable.tako)
      .setTitle("加油丸子")
      .setMessage("暂停")
      .setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int whichButton) {
        	 mGLView.onResume();		//게임시작
        	 dialog.cancel();
    	  }
      })
      .setNegativeButton("结束游戏", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int whichButton) {
          	// Must come before System.exit, because nothing after that call runs.
          	doSmsExit();
          	System.exit(0);
      	  }
        })
      .create()
      .show();
    }
    
    private void acquireWakeLock(){
		PowerManager pm = (PowerManager)super.getSystemService(POWER_SERVICE);
		// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held, and
		// ON_AFTER_RELEASE keeps it on briefly after release. The string is only the lock's tag. A
		// fresh lock object is created on each call, and it is the one releaseWakeLock later
		// checks.
		this.mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "AndEngine");
		
		// A SecurityException is swallowed, so without the wake-lock permission the game runs
		// without the lock instead of crashing.
		try {
			this.mWakeLock.acquire();
		} catch (final SecurityException e) {
			/* Probably Permission.WAKE_LOCK was missing. */
		}
	}

	private void releaseWakeLock(){
		// The null check covers a pause before any acquire. The isHeld check avoids releasing a
		// lock whose acquire failed, which the platform rejects with an exception.
		if (this.mWakeLock != null && this.mWakeLock.isHeld()) {
			this.mWakeLock.release();
		}
	}
	
	/**
	 * Keeps the screen on through a window flag instead of a wake lock. No permission is needed,
	 * and the flag lasts only as long as that window.
	 */
	public static void keepScreenOn(Activity pActivity) {
		pActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
    
	
	public void doSmsExit(){
		// Closes the billing session opened by SMS.gameStart in onCreate.
		SMS.gameExit(this);
	}
	
	public void doExitToast(){
		// Safe to call from any thread: the long toast is posted to the UI thread and shows a
		// prompt about tapping again to exit.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Toast.makeText(takoyakiChina.this, "要想退出请再次点击", Toast.LENGTH_LONG).show();
			}
		});
	}
	
    public void doMoreGame(){
    	// Starts the Intent that callShop builds. If no installed app can handle it, startActivity
    	// throws ActivityNotFoundException.
    	startActivity(callShop.shopSearchChina());
    }
    
    /**
     * Entry point for the native side; it only moves the dialog to the UI thread.
     */
    public void doShopUpgrade(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doShopUpgradePop();
			}
		});

    }
    
    /**
     * The dialog has only a negative button, so its single confirm action tells the native side
     * through upgradeShop(0) before closing.
     */
    public void doShopUpgradePop(){
    
    		new AlertDialog.Builder(this)
    	      .setIcon(R.drawable.icon)
    	      .setTitle("加油丸子")
    	      .setMessage("商品提升等级成功.谢谢")
    	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
    	          public void onClick(DialogInterface dialog, int whichButton) {
    	        	  JniObject.upgradeShop(0);
    	        	  dialog.cancel();
    	      	  }
    	        })
    	      .create()
    	      .show();

    }
    
    
    /**
     * Entry point for the native side; it shows the in-game pause dialog below on the UI thread.
     */
    public void doGameContinue(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doGameContinue2();
			}
		});

    	
    	
    }
    
    /**
     * Unlike resumePopup2, the continue button only closes the dialog without touching the GL
     * view, and the end button reports to the native side through okGameContinue(0) instead of
     * exiting the process.
     */
    public void doGameContinue2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("暂停")
	      .setPositiveButton("继续游戏", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int whichButton) {
	        	 dialog.cancel();
	    	  }
	      })
	      .setNegativeButton("结束游戏", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  
	        	  JniObject.okGameContinue(0);
	        	  
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    
    
    /**
     * Entry point for the native side; it shows the purchase prompt below on the UI thread.
     */
    public void doHeartPurchase(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doHeartPurchase2();
			}
		});

    	
    	
    }
    
    /**
     * Only the positive button reaches the native side (okHeartPurchase(0)). The negative button
     * just closes the dialog.
     */
    public void doHeartPurchase2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("是否购买x5个章鱼？")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int whichButton) {
	        	 JniObject.okHeartPurchase(0);
	        	 dialog.cancel();
	    	  }
	      })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    
    /**
     * Entry point for the native side; it shows the dialog below on the UI thread.
     */
    public void doNoHeart(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoHeart2();
			}
		});

    	
    	
    }
    
    /**
     * The positive button opens the tako purchase dialog directly. Click handlers already run on
     * the UI thread, so doTakoPurchasePopup needs no runOnUiThread wrapper here.
     */
    public void doNoHeart2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("章鱼不足.是否购买章鱼？")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int whichButton) {
	        	 doTakoPurchasePopup();
	        	 dialog.cancel();
	    	  }
	      })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; it shows the dialog below on the UI thread.
     */
    public void doNoGoldItem(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoGoldItem2();
			}
		});

    	
    	
    }
    
    /**
     * A single button sends the player on through itemShopGoldShop(0).
     */
    public void doNoGoldItem2(){
    		new AlertDialog.Builder(this)
  	      .setIcon(R.drawable.icon)
  	      .setTitle("加油丸子")
  	      .setMessage("金币不足.是否购买金币?")
  	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
  	          public void onClick(DialogInterface dialog, int whichButton) {
  	        	JniObject.itemShopGoldShop(0);
  	        	 dialog.cancel();
  	      	  }
  	        })
  	      .create()
  	      .show();
    	}
    
    /**
     * Entry point for the native side; it shows the item1 notice below.
     */
    public void doNoItem(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoItemText();
			}
		});

    	
    	
    }
    
    /**
     * Informational only: the button just closes the dialog, and nothing is sent back to the
     * native side.
     */
    public void doNoItemText(){
    		new AlertDialog.Builder(this)
  	      .setIcon(R.drawable.item1)
  	      .setTitle("加油丸子")
  	      .setMessage("双倍时间道具不足无法使用")
  	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
  	          public void onClick(DialogInterface dialog, int whichButton) {

  	        	 dialog.cancel();
  	      	  }
  	        })
  	      .create()
  	      .show();
    	}
    
    /**
     * Same as doNoItem, but for the item2 notice.
     */
    public void doNoItem2(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoItemText2();
			}
		});

    	
    	
    }
    
    /**
     * Informational only, like doNoItemText, but with the item2 icon and message.
     */
    public void doNoItemText2(){
    		new AlertDialog.Builder(this)
  	      .setIcon(R.drawable.item2)
  	      .setTitle("加油丸子")
  	      .setMessage("时间增加10秒道具不足无法使用")
  	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
  	          public void onClick(DialogInterface dialog, int whichButton) {

  	        	 dialog.cancel();
  	      	  }
  	        })
  	      .create()
  	      .show();
    	}

    
    /**
     * Entry point for the native side; it shows the dialog below on the UI thread.
     */
    public void doNoHeartResult(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoHeartResult2();
			}
		});

    	
    	
    }
    
    /**
     * The only button returns the player to the main screen through noHeartMain(0).
     */
    public void doNoHeartResult2(){
   	new AlertDialog.Builder(this)
  	      .setIcon(R.drawable.tako)
  	      .setTitle("加油丸子")
  	      .setMessage("章鱼不足.移动到主界面")
  	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
  	          public void onClick(DialogInterface dialog, int whichButton) {
  	        	  JniObject.noHeartMain(0);
  	        	  dialog.cancel();
  	      	  }
  	        })
  	      .create()
  	      .show();
   }
  
    
    /**
     * The value goes through the takoLockNum field instead of a final local before the Runnable is
     * posted.
     */
    public void doTakoLockOpen(int n){
    	takoLockNum = n;
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doTakoLockOpen2(takoLockNum);
			}
		});


    }
    
    /**
     * Arguments 0–1, 2–3 and 4–5 each start an SMS charge with the same fee name "1Won", differing
     * only in prompt text. 6 shows an informational dialog, and any other value does nothing. The
     * listeners report back through okTakoLockOpen(0) with 0 in every branch, and smsCancel only
     * logs. For example, n = 3 takes the second branch.
     */
    public void doTakoLockOpen2(int n){
    	 if(n == 0 || n == 1){
  			String feeName = "1Won";

	  			// checkFee's boolean result goes unused because the if-body is empty. Any unlock
	  			// is reported through the listener callbacks.
	  			if(SMS.checkFee(feeName, this, new SMSListener() {
					
					@Override
					public void smsOK(String feeName) {
						Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
						JniObject.okTakoLockOpen(0);
						
					}
					
					@Override
					public void smsFail(String feeName, int errorCode) {
						Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
						JniObject.okTakoLockOpen(0);
						
					}
					
					@Override
					public void smsCancel(String feeName, int errorCode) {
						Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
					}
	  				}, "<FEE_CODE_TAKO_UNLOCK>",
	  				   "通关第二章可升级此丸子，或者付费1元开启不含通信费", "发送成功!已成功解锁!", true)){}
  	   	    }else if(n == 2 || n == 3){
  	   				String feeName = "1Won";

  	   				if(SMS.checkFee(feeName, this, new SMSListener() {
  								
  								@Override
  								public void smsOK(String feeName) {
  									Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
  									JniObject.okTakoLockOpen(0);
  									
  								}
  								
  								@Override
  								public void smsFail(String feeName, int errorCode) {
  									Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
  									JniObject.okTakoLockOpen(0);
  									
  								}
  								
  								@Override
  								public void smsCancel(String feeName, int errorCode) {
  									Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
  								}
  								}, "<FEE_CODE_TAKO_UNLOCK>",
  								"通关第三章可升级此丸子，或者付费1元开启不含通信费", "发送成功!已成功解锁!", true)){};
  	   					}else if(n == 4 || n == 5){
  	   							String feeName = "1Won";
  	   			  	   				if(SMS.checkFee(feeName, this, new SMSListener() {
  	   			  								
  	   			  								@Override
  	   			  								public void smsOK(String feeName) {
  	   			  									Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
  	   			  									JniObject.okTakoLockOpen(0);
  	   			  									
  	   			  								}
  	   			  								
  	   			  								@Override
  	   			  								public void smsFail(String feeName, int errorCode) {
  	   			  									Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
  	   			  									JniObject.okTakoLockOpen(0);
  	   			  									
  	   			  								}
  	   			  								
  	   			  								@Override
  	   			  								public void smsCancel(String feeName, int errorCode) {
  	   			  									Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
  	   			  								}
  	   			  								}, "<FEE_CODE_TAKO_UNLOCK>",
  	   			  								   "通关第四章可升级此丸子，或者付费1元开启不含通信费", "发送成功!已成功解锁!", true)){}
  	   	    					}else if(n == 6){
  	   							// No billing for this value; it only shows a notice with a close
  	   							// button.
  	   							new AlertDialog.Builder(this)
  	   								  .setIcon(R.drawable.icon)
  	   								  .setTitle("加油丸子")
  	   								  .setMessage("全部丸子开启可激活此功能。")
  	   								  .setNegativeButton("确认", new DialogInterface.OnClickListener() {
  	   									  public void onClick(DialogInterface dialog, int whichButton) {
  	   										  dialog.cancel();
  	   									  }
  	   								  })
  	   								  .create()
  	   		.show();					
  	   	    					}

    }
    
    
    /**
     * Entry point for the native side; it shows the notice below on the UI thread.
     */
    public void doNotBuyItem(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNotBuyItem2();
			}
		});

    }
    
    /**
     * Informational only; the button just closes the dialog.
     */
    public void doNotBuyItem2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("不再可供购买。")
	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; it shows the dialog below on the UI thread.
     */
    public void doNoUpgradeGold(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoUpgradeGold2();
			}
		});

    }
    
    /**
     * Same message as doNoGold2, but the confirm button calls upgradeGoldShop(0) instead of
     * goldShop(0), so the native side can tell which screen the offer came from.
     */
    public void doNoUpgradeGold2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("金币不足，是否移动到道具商城？")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.upgradeGoldShop(0);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; the dialog it shows is doNoGold2 further down.
     */
    public void doNoGold(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNoGold2();
			}
		});

    }
    
    /**
     * Entry point for the native side; it shows the notice below on the UI thread.
     */
    public void doSubMissionNotOpen(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doSubMissionNotOpen2();
			}
		});

    }
    
    /**
     * Informational only; the button just closes the dialog.
     */
    public void doSubMissionNotOpen2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("需要通过前面的关卡才能解锁当前关卡") 
	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * num is copied into a final local so the anonymous Runnable can capture it. This is unlike
     * doTakoLockOpen, which goes through a field.
     */
    public void doMissionNotOpen(int num){
    	final int n = num;
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doMissionNotOpen2(n);
			}
		});

    }
    
    /**
     * Posts to the UI thread again. When already on the UI thread, as when reached from
     * doMissionNotOpen, runOnUiThread runs the Runnable immediately, so the charge starts at once.
     */
    public void doMissionNotOpen2(int n){
    	final int num = n;
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				String feeName = "1Won";

            	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
     				
     				@Override
     				public void smsOK(String feeName) {
     					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
     					// Passes the chapter number through unchanged, so the native side learns
     					// which chapter to open.
     					JniObject.saveMissionOpen(num);
     					
     				}
     				
     				@Override
     				public void smsFail(String feeName, int errorCode) {
     					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
     					JniObject.saveMissionOpen(num);	
     				}
     				
     				@Override
     				public void smsCancel(String feeName, int errorCode) {
     					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
     				}
     				}, "<FEE_CODE_MISSION_UNLOCK>",
     					"需要通关前面的章节，或者付费1元（不含通信费），才可开启本章。", "发送成功!已成功解锁!", true)){}
			}
    	});
    }
    
    /**
     * Starts the "free_unlock" SMS charge; the callbacks report through okGookChoice(0). It is
     * called from doFormalQu2's click handler, which already runs on the UI thread, so the
     * Runnable runs inline there.
     */
    public void doGoodChoice(){
    	runOnUiThread(new Runnable() {   			
			@Override
			public void run() {
				
				String feeName = "free_unlock";

            	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
     				
     				@Override
     				public void smsOK(String feeName) {
     					JniObject.okGookChoice(0);
     					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
     					
     					
     				}
     				
     				@Override
     				public void smsFail(String feeName, int errorCode) {
     					JniObject.okGookChoice(0);
     					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
     				}
     				
     				@Override
     				public void smsCancel(String feeName, int errorCode) {
     					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
     				}
     				}, "<FEE_CODE_FULL_VERSION>",
     					"发送正版信息验证，只需4元，（不含通信费）可享受剩余关卡额外获得章鱼10只，金币1000，超值大礼包。", "发送成功!已成功解锁!", true))
            	{}
			}
    	});

            	
    }
    
    /**
     * Shows the same offer text as doGoodChoice, but its confirm button calls okGookChoice(0)
     * directly without going through checkFee.
     */
    public void doGoodChoice2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("发送正版信息验证，只需4元，（不含通信费）可享受剩余关卡额外获得章鱼10只，金币1000，超值大礼包。")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.okGookChoice(0);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; it shows the offer dialog below on the UI thread.
     */
    public void doFormalQu(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doFormalQu2();
			}
		});
    }
    
    /**
     * Confirming does not charge here; it hands off to doGoodChoice, which runs the SMS flow.
     */
    public void doFormalQu2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("最给力的小鱼，带你鲨出重围！ 是竞争还是加入？发送正版信息验证，只需4元，可享受剩余关卡，额外获得章鱼10只，金币1000，超值大礼包。")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  doGoodChoice();
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    	
    	
    }
    
    /**
     * Entry point for the native side; it shows the notice below on the UI thread.
     */
    public void doNotFormalOk(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNotFormalOk2();
			}
		});

    }
    
    /**
     * Informational only; the button just closes the dialog.
     */
    public void doNotFormalOk2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("正版验证后开启")
	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; it shows the notice below on the UI thread.
     */
    public void doNotFormal(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doNotFormal2();
			}
		});

    }
    
    /**
     * Informational only, with the same message as doSubMissionNotOpen2 but a different icon.
     */
    public void doNotFormal2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("需要通过前面的关卡才能解锁当前关卡")
	      .setNegativeButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Entry point for the native side; it shows the dialog below on the UI thread.
     */
    public void doFormal(){
    	runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				doFormal2();
			}
		});

    }
    
    /**
     * The positive button reports through okdoFormal with the argument 1; the negative button only
     * closes the dialog.
     */
    public void doFormal2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("정식판 전환하시겠습니까?")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.okdoFormal(1);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Built by doNoGold's Runnable. Confirming moves the player to the gold shop through
     * goldShop(0).
     */
    public void doNoGold2(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	      .setMessage("金币不足，是否移动到道具商城？")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.goldShop(0);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * The index n picks one of six gold packs and is also the value passed to saveGold. For
     * example, n = 2 uses fee name "1200G" with a 4-yuan prompt, and its callbacks call
     * saveGold(2). The doBuyGold500…3000 dialogs use the same indices 1–5. Values outside 0–5 fall
     * through every branch, and nothing happens.
     */
    public void doGoldPurchase(int nGold){
        final int n = nGold; 	
    	runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				
    	
    	// n is final, so each branch's listener can capture it.
    	if(n == 0){
    		String feeName = "200G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
 				
 				@Override
 				public void smsOK(String feeName) {
 					// The literal 0 equals n in this branch, so pack 0 follows the same index rule
 					// as the others.
 					JniObject.saveGold(0);
 					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
 					
 				}
 				
 				@Override
 				public void smsFail(String feeName, int errorCode) {
 					JniObject.saveGold(0);
 					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
 				}
 				
 				@Override
 				public void smsCancel(String feeName, int errorCode) {
 					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
 				}
 				}, "<FEE_CODE_GOLD_200>",
 					"购买200金币,点击确定将会发送一条1元短信,不含信息费.", "发送成功!已成功获200金币!", true)){}
    	}else if(n == 1){
    		String feeName = "500G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
    				
    				@Override
    				public void smsOK(String feeName) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsFail(String feeName, int errorCode) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    				}
    				
    				@Override
    				public void smsCancel(String feeName, int errorCode) {
    					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
    				}
    				}, "<FEE_CODE_GOLD_500>",
    					"购买500金币,点击确定将会发送一条2元短信,不含信息费.", "发送成功!已成功获得500金币!", true)){}
        }else if(n == 2){
        	String feeName = "1200G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
    				
    				@Override
    				public void smsOK(String feeName) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsFail(String feeName, int errorCode) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    				}
    				
    				@Override
    				public void smsCancel(String feeName, int errorCode) {
    					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
    				}
    				}, "<FEE_CODE_GOLD_1200>",
    					"购买1200金币,点击确定将会发送一条4元短信,不含信息费.", "发送成功!已成功获得1200金币!", true)){}
        }else if(n == 3){
        	String feeName = "1800G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
    				
    				@Override
    				public void smsOK(String feeName) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsFail(String feeName, int errorCode) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsCancel(String feeName, int errorCode) {
    					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
    				}
    				}, "<FEE_CODE_GOLD_1800>",
    					"购买1800金币,点击确定将会发送一条6元短信,不含信息费.", "发送成功!已成功获得1800金币!", true)){}
        }else if(n == 4){
        	String feeName = "2400G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
    				
    				@Override
    				public void smsOK(String feeName) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsFail(String feeName, int errorCode) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsCancel(String feeName, int errorCode) {
    					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
    				}
    				}, "<FEE_CODE_GOLD_2400>",
    					"购买2400金币,点击确定将会发送一条8元短信,不含信息费.", "发送成功!已成功获得2400金币!", true)){}
        }else if(n == 5){
        	String feeName = "3000G";
        	if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
    				
    				@Override
    				public void smsOK(String feeName) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsFail(String feeName, int errorCode) {
    					JniObject.saveGold(n);
    					Log.i("SMSListener", "软计费点" + feeName + "已计费完成,关卡已打开.");
    					
    				}
    				
    				@Override
    				public void smsCancel(String feeName, int errorCode) {
    					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
    				}
    				}, "<FEE_CODE_GOLD_3000>",
    					"购买3000金币,点击确定将会发送一条10元短信,不含信息费.", "发送成功!已成功获得3000金币!", true)){}
        }
    				}
    			});
    }
    
    
    
    
    
    
    
    /**
     * Has no runOnUiThread wrapper, so callers must already be on the UI thread, as doNoHeart2's
     * click handler is. Confirming sends okHeart(6) to the native side.
     */
    public void doTakoPurchasePopup(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.tako)
	      .setTitle("加油丸子")
	      .setMessage("购买10个章鱼？200金币")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.okHeart(6);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    	
    }
    
    /**
     * Unlike the other doBuyGold dialogs, this one charges through checkFee with fee name
     * "test_fee_unlock" and false as the final flag. A true result shows a short toast saying the
     * fee was already charged. The listener callbacks only log, so this path does not call
     * saveGold.
     */
    public void doBuyGold200(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买200金币？需要支付金额1元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  String feeName = "test_fee_unlock";
	        	  if(SMS.checkFee(feeName, takoyakiChina.this, new SMSListener() {
	 				
	 				@Override
	 				public void smsOK(String feeName) {
	 					Log.i("SMSListener", "硬计费点" + feeName + "已计费完成,关卡已打开.");
	 					
	 				}
	 				
	 				@Override
	 				public void smsFail(String feeName, int errorCode) {
	 					Log.i("SMSListener", "硬计费点" + feeName + "已计费完成,关卡已打开.");
	 				}
	 				
	 				@Override
	 				public void smsCancel(String feeName, int errorCode) {
	 					Log.e("SMSListener","用户点击取消!计费点:" + feeName + " 错误码:" + errorCode);
	 				}
	 				}, "<FEE_CODE_TEST_UNLOCK>",
	 					"将解锁本游戏所有关卡(" + feeName + "),点击确定将会发送一条1元短信,不含信息费.", "发送成功!已成功解锁!", false)){
	 					Toast.makeText(takoyakiChina.this, "已计过费了,不需要再提示任何计费信息", Toast.LENGTH_SHORT).show();
	 				}
	        	  	 dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Confirming calls saveGold(1) directly, without an SMS charge. Index 1 is the 500-gold pack
     * in doGoldPurchase.
     */
    public void doBuyGold500(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买500金币？需要支付金额2元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.saveGold(1);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Confirming calls saveGold(2) directly; index 2 matches the 1200-gold pack in doGoldPurchase.
     */
    public void doBuyGold1200(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买1200金币？需要支付金额4元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.saveGold(2);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Confirming calls saveGold(3) directly; index 3 matches the 1800-gold pack.
     */
    public void doBuyGold1800(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买1800金币？需要支付金额6元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.saveGold(3);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Confirming calls saveGold(4) directly; index 4 matches the 2400-gold pack.
     */
    public void doBuyGold2400(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买2400金币？需要支付金额8元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.saveGold(4);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
    
    /**
     * Confirming calls saveGold(5) directly; index 5 matches the 3000-gold pack, the highest index
     * doGoldPurchase handles.
     */
    public void doBuyGold3000(){
    	new AlertDialog.Builder(this)
	      .setIcon(R.drawable.icon)
	      .setTitle("加油丸子")
	   
	      .setMessage("购买3000金币？需要支付金额10元")
	      .setPositiveButton("确认", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  JniObject.saveGold(5);
	        	  dialog.cancel();
	      	  }
	        })
	      .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int whichButton) {
	        	  dialog.cancel();
	      	  }
	        })
	      .create()
	      .show();
    }
  
    
    /**
     * As an inner class, it reads and clears the activity's unlockReceiver field and calls its
     * resumeMethod.
     */
    private class UnlockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
        	// Only the user-present action is acted on; any other broadcast is ignored and the
        	// receiver stays registered.
        	if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
        		// Runs the deferred resume once the user unlocks, going through the same
        		// first-start-or-pause-dialog logic as an unlocked onResume.
        		resumeMethod();
        		// The receiver unregisters itself after the first unlock, so a single locked
        		// resume leads to one resumeMethod call. onPause then finds the field null and
        		// skips unregistering.
        		if (unlockReceiver != null) {
					unregisterReceiver(unlockReceiver);
					unlockReceiver = null;
        		}
			}
        }
    }
    
}
