package com.seltenia.takoyakiChina;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.game189.sms.SMS;
import com.feelingk.iap.IAPActivity;

/** Starts the game as its launcher does and reads what the stand-ins log. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	protected ActivityController<takoyakiChina> controller;
	protected takoyakiChina game;

	@Before
	public void startGame() {
		controller = Robolectric.buildActivity(takoyakiChina.class).setup();
		game = controller.get();
	}

	@After
	public void unpaid() throws Exception {
		setPaid(false);
	}

	/** Sets both billing stand-ins paid or unpaid; nothing but the tests does this. */
	protected static void setPaid(boolean paid) throws Exception {
		for (Class<?> billing : new Class<?>[] {SMS.class, IAPActivity.class}) {
			Field field = billing.getDeclaredField("paid");
			field.setAccessible(true);
			field.setBoolean(null, paid);
		}
	}

	protected static List<String> logged(String tag) {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** What the native game stand-in was called with. */
	protected static List<String> natives() {
		return logged("JniObject");
	}

	/** The popup on screen, checked by its message. */
	protected static AlertDialog dialog(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage());
		return dialog;
	}

	protected static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
