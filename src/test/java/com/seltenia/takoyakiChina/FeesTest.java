/*
 * Drives the game's native entry points and its buy-gold methods with both billing answers, then
 * checks the fees asked of SMS and the native calls that follow. Each test calls once unpaid,
 * where a fee is logged but no native call is made. It then calls setPaid(true) so that the same
 * calls reach the native side. Both logs are read back in call order.
 */
package com.seltenia.takoyakiChina;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.seltenia.takoyakiChina.jni.JniObject;

/** SMS fees asked from the game: locked levels, takoyaki, gold and the full version. */
public class FeesTest extends GameTestCase {

	/** What was asked of the SMS stand-in after gameStart. */
	private static List<String> fees() {
		// Entry 0 is the gameStart line logged during setup, so it is dropped and only the fees
		// asked since remain.
		List<String> sms = logged("SMS");
		return sms.subList(1, sms.size());
	}

	@Test
	public void lockedLevelAndFullVersionGrantNothingUntilPaid() throws Exception {
		JniObject.doMissionNotOpen(3);
		JniObject.doGoodChoice(0);
		assertEquals(Arrays.asList(
				"checkFee 1Won 需要通关前面的章节，或者付费1元（不含通信费），才可开启本章。",
				"checkFee free_unlock 发送正版信息验证，只需4元，（不含通信费）可享受剩余关卡额外获得章鱼10只，金币1000，超值大礼包。"),
				fees());
		assertEquals(Collections.emptyList(), natives());

		setPaid(true);
		JniObject.doMissionNotOpen(3);
		JniObject.doGoodChoice(0);
		assertEquals(Arrays.asList("saveMissionOpen 3", "okGookChoice 0"), natives());
	}

	@Test
	public void takoLockAsksEachChaptersFee() throws Exception {
		JniObject.doTakoLockOpen(1);
		assertEquals(Collections.emptyList(), natives());
		setPaid(true);
		JniObject.doTakoLockOpen(2);
		JniObject.doTakoLockOpen(5);
		// The unpaid call with 1 is logged too, so the fees stand for arguments 1, 2 and 5 in call
		// order, each a 1Won fee with its own text.
		assertEquals(Arrays.asList(
				"checkFee 1Won 通关第二章可升级此丸子，或者付费1元开启不含通信费",
				"checkFee 1Won 通关第三章可升级此丸子，或者付费1元开启不含通信费",
				"checkFee 1Won 通关第四章可升级此丸子，或者付费1元开启不含通信费"), fees());
		assertEquals(Arrays.asList("okTakoLockOpen 0", "okTakoLockOpen 0"), natives());

		// Argument 6 shows a popup instead of asking a fee, so the count stays at 3.
		JniObject.doTakoLockOpen(6);
		dialog("全部丸子开启可激活此功能。");
		assertEquals(3, fees().size());
	}

	@Test
	public void goldPurchaseMapsEachAmountToItsFee() throws Exception {
		JniObject.doGoldPurchase(0);
		assertEquals(Collections.emptyList(), natives());
		setPaid(true);
		for (int n = 0; n <= 5; n++) {
			JniObject.doGoldPurchase(n);
		}
		// Seven fees: the unpaid call with 0, then the paid calls 0 to 5. For example, n = 3 is
		// fee 4, 1800G, and gives native saveGold 3.
		String[] names = {"200G", "200G", "500G", "1200G", "1800G", "2400G", "3000G"};
		for (int i = 0; i < names.length; i++) {
			assertTrue(fees().get(i).startsWith("checkFee " + names[i] + " "));
		}
		assertEquals(Arrays.asList("saveGold 0", "saveGold 1", "saveGold 2", "saveGold 3", "saveGold 4", "saveGold 5"),
				natives());
	}

	@Test
	public void buyGoldDialogs() throws Exception {
		game.doBuyGold200();
		press(dialog("购买200金币？需要支付金额1元"), BUTTON_POSITIVE);
		assertTrue(fees().get(0).startsWith("checkFee test_fee_unlock "));
		assertNull(ShadowToast.getTextOfLatestToast());
		setPaid(true);
		game.doBuyGold200();
		press(dialog("购买200金币？需要支付金额1元"), BUTTON_POSITIVE);
		// Paid, the 200 purchase ends in this toast and in no native call, so the native list
		// below starts at saveGold 1.
		assertEquals("已计过费了,不需要再提示任何计费信息", ShadowToast.getTextOfLatestToast());

		game.doBuyGold500();
		press(dialog("购买500金币？需要支付金额2元"), BUTTON_POSITIVE);
		game.doBuyGold1200();
		press(dialog("购买1200金币？需要支付金额4元"), BUTTON_POSITIVE);
		game.doBuyGold1800();
		press(dialog("购买1800金币？需要支付金额6元"), BUTTON_POSITIVE);
		game.doBuyGold2400();
		press(dialog("购买2400金币？需要支付金额8元"), BUTTON_POSITIVE);
		game.doBuyGold3000();
		press(dialog("购买3000金币？需要支付金额10元"), BUTTON_POSITIVE);
		assertEquals(Arrays.asList("saveGold 1", "saveGold 2", "saveGold 3", "saveGold 4", "saveGold 5"), natives());
	}
}
