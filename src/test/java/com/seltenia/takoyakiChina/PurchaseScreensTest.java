/*
 * Opens the SMS purchase screen and the in-app purchase screen as the game would. It checks what
 * each screen asks of its billing library, how each one ends, and which native calls follow.
 * Robolectric builds each screen and runs it through its lifecycle.
 */
package com.seltenia.takoyakiChina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.seltenia.takoyakiChina.data.PurchaseData;
import com.seltenia.takoyakiChina.data.SMSTest;
import com.seltenia.takoyakiChina.data.actPurchaseSk;

/** The two purchase screens: SMSTest and actPurchaseSk. */
public class PurchaseScreensTest extends GameTestCase {

	@Test
	public void smsScreenAsksItsThreeFeesAndCloses() throws Exception {
		PurchaseData.purchaseAct(game);
		Intent opened = shadowOf(game).getNextStartedActivity();
		assertEquals(SMSTest.class.getName(), opened.getComponent().getClassName());
		// Building from the intent that purchaseAct started hands the screen the same intent that
		// the game sent.
		ActivityController<SMSTest> screen = Robolectric.buildActivity(SMSTest.class, opened).setup();
		// The buttons sit in the first child of the content view: indexes 0 to 2 ask the three
		// fees, and 3 closes the screen.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);

		for (int i = 0; i < 3; i++) {
			buttons.getChildAt(i).performClick();
		}
		assertNull(ShadowToast.getLatestToast());
		setPaid(true);
		buttons.getChildAt(0).performClick();
		assertEquals(2, ShadowToast.shownToastCount()); // smsOK's toast, then the already-paid one

		buttons.getChildAt(3).performClick();
		assertTrue(screen.get().isFinishing());
		// Destroying the screen logs gameExit after the extra fee from the paid click, so gameExit
		// is read from the end of the log.
		screen.pause().stop().destroy();
		String[] sms = logged("SMS").toArray(new String[0]);
		assertEquals("gameStart data.SMSTest", sms[1]);
		assertTrue(sms[2].startsWith("checkFee test_fee_unlock "));
		assertTrue(sms[3].startsWith("checkFee gold_100 "));
		assertTrue(sms[4].startsWith("checkFee reLife "));
		assertEquals("gameExit data.SMSTest", sms[sms.length - 1]);
		assertEquals(Collections.emptyList(), natives());
	}

	@Test
	public void inAppPurchaseEndsCancelledUnlessPaid() throws Exception {
		PurchaseData.setPurchaseNum(2);
		actPurchaseSk screen = Robolectric.buildActivity(actPurchaseSk.class, new Intent(game, actPurchaseSk.class)).setup().get();
		// Purchase number 2 selects the item code and name passed to the dialog. Unpaid, the
		// dialog is cancelled, the flag becomes 2 and the screen finishes with RESULT_CANCELED.
		assertEquals(Arrays.asList("IAPLibInit OA00410841", "popPurchaseDlg 0901246886 1200코인"), logged("IAP"));
		assertEquals(2, PurchaseData.getPurchaseFlag());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		assertEquals(Collections.emptyList(), natives());

		setPaid(true);
		// PurchaseData keeps the number set above, so the paid screen sends saveGold 2 and sets
		// the flag to 1.
		screen = Robolectric.buildActivity(actPurchaseSk.class, new Intent(game, actPurchaseSk.class)).setup().get();
		assertEquals(1, PurchaseData.getPurchaseFlag());
		assertEquals(Arrays.asList("saveGold 2"), natives());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
	}
}
