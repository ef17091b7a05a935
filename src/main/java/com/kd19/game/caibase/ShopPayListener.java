/*
 * Payment SDK callbacks for the shop. Each callback shows a result dialog through one shared
 * builder, with a message built from the item's price label.
 */
package com.kd19.game.caibase;

import android.app.AlertDialog;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

class ShopPayListener implements EgamePayListener {

	final ShopActivity activity;
	final AlertDialog.Builder builder;

	ShopPayListener(final ShopActivity activity, final AlertDialog.Builder builder) {
		this.activity = activity;
		this.builder = builder;
	}

	public void payCancel(Map<String, String> paramMap) {
		builder.setMessage(activity.getPriceLabel(paramMap.get("toolsAlias")) + "支付取消");
		builder.show();
	}

	/**
	 * The failure message also gives the SDK's error code.
	 */
	public void payFailed(Map<String, String> paramMap, int paramInt) {
		builder.setMessage(activity.getPriceLabel(paramMap.get("toolsAlias")) + "支付失败 错误代码:" + paramInt);
		builder.show();
	}

	/**
	 * Coins are granted before the success message appears, keyed by the toolsAlias in the SDK's
	 * result map.
	 */
	public void paySuccess(Map<String, String> paramMap) {
		activity.grantCoins(paramMap.get("toolsAlias"));
		builder.setMessage(activity.getPriceLabel(paramMap.get("toolsAlias")) + "支付成功");
		builder.show();
	}
}
