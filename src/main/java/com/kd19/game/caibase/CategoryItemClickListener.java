/*
 * Handles taps on sub-category tiles by resolving the tapped tile to its category map. It then
 * launches HomeActivity with that category's data and the game point saved for it.
 */
package com.kd19.game.caibase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;

/**
 * 分类点击监听器
 */
class CategoryItemClickListener implements View.OnClickListener {

	final CategoryActivity activity;

	CategoryItemClickListener(final CategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// 点击音效
			SoundManager.playSound("enter");
			// 看是否可以获取相应的视图
			int clickInt = v.getId() - activity.viewIdBase;
			if (clickInt >= 0 && clickInt < activity.categories.size()) {

				Intent i = new Intent();
				// 跳转
				// 所有属性
				String categoryId = "";// 分类id
				String categoryName = "";// 分类名
				String helpText = "";// 提示内容
				String allPassText = "";// 通关后分享内容
				String isAll = "0";// 是否为分类大全的数据 1为是，0为否

				if (activity.categories.get(clickInt).get("category") != null) {
					categoryId = activity.categories.get(clickInt).get("category").toString();
				}
				if (activity.categories.get(clickInt).get("categoryname") != null) {
					categoryName = activity.categories.get(clickInt).get("categoryname").toString();
				}
				if (activity.categories.get(clickInt).get("helptext") != null) {
					helpText = activity.categories.get(clickInt).get("helptext").toString();
				}
				if (activity.categories.get(clickInt).get("allpasstext") != null) {
					allPassText = activity.categories.get(clickInt).get("allpasstext").toString();
				}
				if (activity.categories.get(clickInt).get("isall") != null) {
					isAll = activity.categories.get(clickInt).get("isall").toString();
				}
				Bundle category = new Bundle();
				category.putString("category", categoryId);
				category.putString("categoryname", categoryName);
				category.putString("helptext", helpText);
				category.putString("allpasstext", allPassText);
				category.putString("isall", isAll);
				// pointnumsel carries the game point stored in UserPrefs under this category id,
				// so the opened screen receives it along with the category data.
				category.putInt("pointnumsel", UserPrefs.getGamePointByKey(activity, categoryId));
				i.setClass(activity, HomeActivity.class);
				i.putExtras(category);
				activity.startActivity(i);
			}

		} catch (Exception e) {
			// Failures are only logged, and no screen opens.
			e.printStackTrace();
		}
	}
}
