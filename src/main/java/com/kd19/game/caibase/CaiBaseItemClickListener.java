/*
 * Handles taps on category tiles by mapping the tapped view's id back to an entry of the
 * activity's category list. It then opens either a sub-category screen or the level list for that
 * entry. Each entry is a map read by string key, and any missing key falls back to an empty
 * string, or to "0" for isall.
 */
package com.kd19.game.caibase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kd19.game.helper.SoundManager;

/**
 * 分类点击监听器
 */
class CaiBaseItemClickListener implements View.OnClickListener {
	final CaiBaseActivity activity;

	CaiBaseItemClickListener(final CaiBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			SoundManager.playSound("enter");
			// 看是否可以获取相应的视图
			int clickInt = v.getId() - activity.viewIdBase;
			if (clickInt >= 0 && clickInt < activity.categories.size()) {
				int ishasch = 0;
				// The ishavechild flag counts as 1 only when it is present, non-empty and parses
				// to 1; a non-numeric value throws and is caught below, so nothing opens.
				if (activity.categories.get(clickInt).get("ishavechild") != null
						&& !"".equals(activity.categories.get(clickInt).get("ishavechild")))
					ishasch = Integer.parseInt(activity.categories.get(clickInt).get("ishavechild").toString());
				else
					ishasch = 0;
				// Entries with children open CategoryActivity, which receives only the category id
				// and name.
				if (ishasch == 1) {
					// 点击的是子分类
					Intent i = new Intent();
					String categoryId = "";// 分类id
					String categoryName = "";// 分类名
					if (activity.categories.get(clickInt).get("category") != null) {
						categoryId = activity.categories.get(clickInt).get("category").toString();
					}
					if (activity.categories.get(clickInt).get("categoryname") != null) {
						categoryName = activity.categories.get(clickInt).get("categoryname").toString();
					}
					Bundle category = new Bundle();
					category.putString("category", categoryId);
					category.putString("categoryname", categoryName);
					i.setClass(activity, CategoryActivity.class);
					i.putExtras(category);
					activity.startActivity(i);

				} else {

					// Leaf entries open TravelActivity, carrying the id, name, help text, share
					// text and isall flag.
					Intent i = new Intent();
					// 跳转至闯关页面
					// 所有属性
					String categoryId = "";// 分类id
					String categoryName = "";// 分类名
					String helpText = "";// 提示内容
					String allPassText = "";// 通关后分享内容
					String isAll = "0";// 是否为分类大全的数据 1为是，0为否
					String templateName = "";// 模板名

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
					if (activity.categories.get(clickInt).get("template_name") != null) {
						templateName = activity.categories.get(clickInt).get("template_name").toString();
					}
					Bundle category = new Bundle();
					category.putString("category", categoryId);
					category.putString("categoryname", categoryName);
					category.putString("helptext", helpText);
					category.putString("allpasstext", allPassText);
					category.putString("isall", isAll);
					i.setClass(activity, TravelActivity.class);
					i.putExtras(category);
					activity.startActivity(i);
				}
			}
		} catch (Exception e) {
			// Any exception, including a bad ishavechild value, is only logged, and the user stays
			// on this screen.
			e.printStackTrace();
		}
	}
}
