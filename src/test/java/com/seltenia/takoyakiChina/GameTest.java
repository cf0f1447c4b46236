/*
 * Starts the game activity through GameTestCase and checks its launch target, its views and the
 * engine view calls it makes. It also checks how the activity handles pause, return and the
 * screen-on flag. Engine and SMS calls are read back from their log tags in order, so list
 * positions follow the lifecycle order.
 */
package com.seltenia.takoyakiChina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** Start the game, the pause popup on return, keeping the screen on. */
public class GameTest extends GameTestCase {

	@Test
	public void startsFromTheLauncherWithItsViewsAndPausesThem() {
		Intent launch = game.getPackageManager().getLaunchIntentForPackage(game.getPackageName());
		assertEquals(takoyakiChina.class.getName(), launch.getComponent().getClassName());
		assertTrue(game.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
		assertTrue(game.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		// The renderer prints with its identity hash, so only the prefix is fixed.
		assertTrue(logged("Cocos2dx").get(0).startsWith("setCocos2dxRenderer org.cocos2dx.lib.Cocos2dxRenderer@"));
		assertEquals(Arrays.asList("setCocos2dxEditText " + R.id.textField, "onResume"),
				logged("Cocos2dx").subList(1, 3));
		assertEquals(Arrays.asList("gameStart takoyakiChina"), logged("SMS"));
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		controller.pause();
		assertEquals("onPause", logged("Cocos2dx").get(3));
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void returnShowsThePausePopupAfterTheScreenIsUnlocked() {
		controller.pause().resume();
		press(dialog("暂停"), AlertDialog.BUTTON_POSITIVE);
		// Entries 2 to 4 are the resume from setup, the pause and the second resume.
		assertEquals(Arrays.asList("onResume", "onPause", "onResume"), logged("Cocos2dx").subList(2, 5));

		// Clears the earlier popup so that the null check below sees only what the next resume
		// shows.
		ShadowAlertDialog.reset();
		// In restricted input mode the popup waits for ACTION_USER_PRESENT. Idling the main looper
		// delivers that broadcast, after which no receiver is left registered.
		shadowOf((KeyguardManager) game.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
		controller.pause().resume();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		game.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(Looper.getMainLooper()).idle();
		dialog("暂停");
		assertTrue(shadowOf(game.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void keepScreenOnSetsTheWindowFlag() {
		takoyakiChina.keepScreenOn(game);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
