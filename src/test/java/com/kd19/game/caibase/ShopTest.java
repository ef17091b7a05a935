package com.kd19.game.caibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import cn.egame.terminal.paysdk.EgamePay;

import com.kd19.game.helper.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Before
	public void install() throws Exception {
		Play.freshInstall();
	}

	/**
	 * The answer is static, so it goes back to FAILED after each test to keep a paid answer from
	 * carrying into later tests.
	 */
	@After
	public void unpaid() {
		EgamePay.setAnswer(EgamePay.FAILED);
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void anUnpaidPurchaseGrantsNothingAndAPaidOneGrantsItsCoins() throws Exception {
		HomeActivity home = Play.level(1);
		Play.click(home, R.id.home_shop);
		Activity shop = Play.follow(home);
		assertEquals("购买金币", ((TextView) shop.findViewById(R.id.shoptitle)).getText().toString());

		Play.click(shop, R.id.shop_price3);
		// The failure message ends with EgamePay.NOT_PAID, -1, as its error code.
		assertEquals("600金币支付失败 错误代码:-1", dialogMessage());
		assertEquals(200L, UserPrefs.getScore(shop));

		EgamePay.setAnswer(EgamePay.CANCELLED);
		Play.click(shop, R.id.shop_price6);
		assertEquals("4500金币支付取消", dialogMessage());
		assertEquals(200L, UserPrefs.getScore(shop));

		EgamePay.setAnswer(EgamePay.PAID);
		Play.click(shop, R.id.shop_price2);
		assertEquals("220金币支付成功", dialogMessage());
		// The paid pack adds its 220 coins to the starting 200, giving 420.
		assertEquals(420L, UserPrefs.getScore(shop));

		Play.click(shop, R.id.shopColseButton);
		assertTrue(shop.isFinishing());
	}
}
