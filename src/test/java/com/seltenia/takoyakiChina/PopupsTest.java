/*
 * Calls the native game's popup entry points and answers each popup with one of its buttons. Each
 * test checks the popup text, the icon where one is given, and the native calls that each answer
 * makes. No test here sets paid, so any fee asked gets the unpaid answer.
 */
package com.seltenia.takoyakiChina;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.seltenia.takoyakiChina.jni.JniObject;

/** The native game's popups and their answers, apart from SMS fees. */
public class PopupsTest extends GameTestCase {

	@Test
	public void fullVersionPopups() {
		JniObject.doFormal(0);
		press(dialog("정식판 전환하시겠습니까?"), BUTTON_POSITIVE);
		game.doGoodChoice2();
		press(dialog("发送正版信息验证，只需4元，（不含通信费）可享受剩余关卡额外获得章鱼10只，金币1000，超值大礼包。"), BUTTON_POSITIVE);
		JniObject.doNotFormalOk(0);
		press(dialog("正版验证后开启"), BUTTON_NEGATIVE);
		// Of the three answers above, only two reach the native side, in this order.
		assertEquals(Arrays.asList("okdoFormal 1", "okGookChoice 0"), natives());

		JniObject.doFormalQu(0);
		press(dialog("最给力的小鱼，带你鲨出重围！ 是竞争还是加入？发送正版信息验证，只需4元，可享受剩余关卡，额外获得章鱼10只，金币1000，超值大礼包。"), BUTTON_POSITIVE);
		// Entry 0 is gameStart, so this popup's fee is the first one logged. Being unpaid, it adds
		// no native call.
		assertTrue(logged("SMS").get(1).startsWith("checkFee free_unlock "));
		assertEquals(2, natives().size());
	}

	@Test
	public void notEnoughGoldLeadsToTheShops() {
		JniObject.doNoGold(0);
		press(dialog("金币不足，是否移动到道具商城？"), BUTTON_NEGATIVE);
		// Refusing the first popup calls nothing on the native side.
		assertEquals(Collections.emptyList(), natives());

		JniObject.doNoGold(0);
		press(dialog("金币不足，是否移动到道具商城？"), BUTTON_POSITIVE);
		JniObject.doNoUpgradeGold(0);
		press(dialog("金币不足，是否移动到道具商城？"), BUTTON_POSITIVE);
		JniObject.doNoGoldItem(0);
		press(dialog("金币不足.是否购买金币?"), BUTTON_NEGATIVE);
		// Each popup leads to its own shop call; for the last popup it is the negative button that
		// does so.
		assertEquals(Arrays.asList("goldShop 0", "upgradeGoldShop 0", "itemShopGoldShop 0"), natives());
	}

	@Test
	public void outOfTakos() {
		JniObject.doNoHeart(0);
		press(dialog("章鱼不足.是否购买章鱼？"), BUTTON_POSITIVE);
		press(dialog("购买10个章鱼？200金币"), BUTTON_POSITIVE);
		JniObject.doHeartPurchase(0);
		press(dialog("是否购买x5个章鱼？"), BUTTON_POSITIVE);
		JniObject.doNoHeartResult(0);
		press(dialog("章鱼不足.移动到主界面"), BUTTON_NEGATIVE);
		// The first chain, two dialogs deep, ends in okHeart with argument 6.
		assertEquals(Arrays.asList("okHeart 6", "okHeartPurchase 0", "noHeartMain 0"), natives());
	}

	@Test
	public void continuePopupAndShopUpgrade() {
		JniObject.doGameContinue(0);
		// Positive closes the pause popup with no native call; only negative sends okGameContinue.
		press(dialog("暂停"), BUTTON_POSITIVE);
		assertEquals(Collections.emptyList(), natives());
		JniObject.doGameContinue(0);
		press(dialog("暂停"), BUTTON_NEGATIVE);
		JniObject.doShopUpgrade(0);
		press(dialog("商品提升等级成功.谢谢"), BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("okGameContinue 0", "upgradeShop 0"), natives());
	}

	@Test
	public void informationPopupsShowTheirMessageAndIcon() {
		// Each row holds the trigger, the expected message and the icon. The first two triggers
		// share a message, so only the icon tells them apart. The casts give the lambdas a target
		// type inside an Object array.
		Object[][] popups = {
			{(Runnable) () -> JniObject.doSubMissionNotOpen(0), "需要通过前面的关卡才能解锁当前关卡", R.drawable.tako},
			{(Runnable) () -> JniObject.doNotFormal(0), "需要通过前面的关卡才能解锁当前关卡", R.drawable.icon},
			{(Runnable) () -> JniObject.doNoItem(0), "双倍时间道具不足无法使用", R.drawable.item1},
			{(Runnable) () -> JniObject.doNoItem2(0), "时间增加10秒道具不足无法使用", R.drawable.item2},
			{(Runnable) () -> JniObject.doNotBuyItem(0), "不再可供购买。", R.drawable.tako},
		};
		for (Object[] popup : popups) {
			((Runnable) popup[0]).run();
			AlertDialog dialog = dialog((String) popup[1]);
			assertEquals(popup[2], shadowOf(dialog).getIconId());
			press(dialog, BUTTON_NEGATIVE);
			assertFalse(dialog.isShowing());
		}
		// These popups only inform, and closing them calls nothing native.
		assertEquals(Collections.emptyList(), natives());
	}

	@Test
	public void leavingAndMoreGames() {
		JniObject.doExitToast(0);
		assertEquals("要想退出请再次点击", ShadowToast.getTextOfLatestToast());
		JniObject.doSmsExit(0);
		assertEquals("gameExit takoyakiChina", logged("SMS").get(1));

		JniObject.doMoreGame(0);
		// More games opens a fixed address through ACTION_VIEW rather than an activity of the app.
		Intent shop = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, shop.getAction());
		assertEquals("http://wapgame.189.cn/hd/yx?CAF=20110041", shop.getDataString());
	}
}
